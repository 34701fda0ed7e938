/*
 * Pairs a database id with the text to display, plus an optional extra string that stays null with
 * the two-argument constructor. toString returns the display text, so any adapter that renders
 * items by toString shows that text.
 */
package siam.sigaind.com.siiam.General;

public class SpinnerObject
{
    private int databaseId; //-> valor en la base de datos
    private String databaseValue; //-> valor que se desea visualizar en el front
    private String valueExtra;

    public SpinnerObject(int id, String value)
    {
        this.databaseId = id;
        this.databaseValue = value;
    }

    public SpinnerObject(int id, String value, String extra)
    {
        this.databaseId = id;
        this.databaseValue = value;
        this.valueExtra = extra;
    }

    public int getId()
    {
        return databaseId;
    }

    public String getValue()
    {
        return databaseValue;
    }

    public String getValueExtra()
    {
        return valueExtra;
    }

    @Override
    public String toString()
    {
        return databaseValue;
    }
}
