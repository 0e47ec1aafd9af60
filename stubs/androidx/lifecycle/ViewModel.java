// Stand-in for androidx's ViewModel base, which is not served as a jar: onCleared() is its clear
// hook.
package androidx.lifecycle;

public abstract class ViewModel
{
    public void onCleared()
    {
    }
}
