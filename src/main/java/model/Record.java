package model;

/**
 * One contact row of the TabGsm, TabFix and TabFav tables; kind 0 is built from constructor
 * arguments, any other kind field by field from a query row.
 */
public final class Record
{
    public final int kind;
    public String id;
    public String name;
    public String number;
    public String image;

    /**
     * id, name, number and image stay null until the caller fills them from a query row.
     */
    public Record(int kind)
    {
        this.kind = kind;
    }

    public Record(String name, String number, String image)
    {
        this.kind = 0;
        this.name = name;
        this.number = number;
        this.image = image;
    }
}
