/*
 * Carries a day string, an isDay flag, a month and a year in public mutable fields that the
 * constructor fills once.
 */
package lozi.loship_merchant.models.events;

public class DataEvent {
    public String mDay;
    public int mMonth;
    public int mYear;
    public boolean isDay;
    public DataEvent(String day, boolean isDay, int month, int year){
        this.mDay=day;
        this.isDay = isDay;
        this.mMonth=month;
        this.mYear=year;
    }
}
