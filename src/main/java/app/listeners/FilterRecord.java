/*
 * Holds one row of the Fix filter table as its ID and filter text.
 */
package app.listeners;

public final class FilterRecord
{
    public final int kind;
    public String filter;
    public String recordId;

    public FilterRecord()
    {
        this.kind = 0;
    }

    public FilterRecord(String filter, String recordId)
    {
        this.kind = 1;
        this.filter = filter;
        this.recordId = recordId;
    }

    @Override
    public final String toString()
    {
        // Only records from the no-argument constructor print as "ID : <id> <filter> "; records
        // from the two-argument constructor use Object's class@hash form.
        switch (this.kind)
        {
            case 0:
                return "ID : " + this.recordId + " " + this.filter + " ";
            default:
                return super.toString();
        }
    }
}
