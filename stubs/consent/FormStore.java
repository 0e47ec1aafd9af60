// Stand-in for the User Messaging Platform's form store: form is empty until one is put there (no
// consent server serves one here); builder provides the form builder.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormStore
{
    public final Provider<FormBuilder> builder;
    public final AtomicReference<FormContent> form = new AtomicReference<>();

    public FormStore(Provider<FormBuilder> builder)
    {
        this.builder = builder;
    }
}
