// Stand-in for the User Messaging Platform's consent information: updateRunner runs its update
// requests.
package consent;

public final class ConsentInformation
{
    public final UpdateRunner updateRunner;

    public ConsentInformation(UpdateRunner updateRunner)
    {
        this.updateRunner = updateRunner;
    }
}
