// Stand-in for androidx's share-intent builder (ShareCompat.IntentBuilder), which is not served as
// a jar; its second constructor is the consent form's build step of the consent stand-in.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class o3
{
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    /** a: the context, b: an ACTION_SEND intent, c: the chooser title, d-g: recipient and stream lists. */
    public o3(Context context, int kind)
    {
        this.a = context;
        this.b = new Intent(Intent.ACTION_SEND);
    }

    /** e: the provider of the consent form built from the component and the stored form. */
    public o3(consent.ConsentComponent component, consent.FormContent form)
    {
        this.e = new consent.Provider<>(new consent.ConsentForm(component.formSource, form));
    }

    public final void a(String extra, ArrayList list)
    {
        ((Intent) this.b).putExtra(extra, (String[]) list.toArray(new String[0]));
    }
}
