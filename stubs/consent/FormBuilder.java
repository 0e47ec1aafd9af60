// Stand-in for the User Messaging Platform's consent form builder: its component and its form.
package consent;

public final class FormBuilder
{
    public final ConsentComponent component;
    public FormContent form;

    public FormBuilder(ConsentComponent component)
    {
        this.component = component;
    }
}
