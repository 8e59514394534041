package edu.jhu.en605681;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * This class is used to calculate the rates for the selected hike and
 * related details.
 *
 * The client UI should call this when requesting a quote or booking.
 *
 * When calling this class, rates are not handled simply by doubles or floats.
 * This implementation chose to pass around the world of pennies. This is
 * supported in the nomenclature.
 *
 * Validation: the client can get a synopsis of any atypical results in getDetails
 *
 */
public class Rates {

    // This holds the base rate for a hike in pennies
    private int baseRate = -1;
    // This holds the premium rate for a hike in pennies
    private int premiumRate = -1;

    // These variables provide accounting to optimize efficiency
    // If the same request comes in, then this class does not need to redo the previous
    // calculation associated with the inputs.
    // The synched variable is false is a needed calculation must be rerun
    // whenever any parameter is set from the default in this class instance.
    private boolean synched = false;

    // This holds the calculated rate for the hike with the chosen dates
    private int rate = 0;

    // This holds the current beginning and end dates for the hiked
    private BookingDay beginDate = null;
    private BookingDay endDate = null;

    // These hold a calculation of the premium rate days and normal rate days
    // if any.  These are used to calculate the overall price of the hike
    int premiumDays = 0;
    /**
     * calculateCost fills these and resets them to zero at its start. They are package-visible.
     */
    int normalDays = 0;

    // This holds the number of hikers in the party
    int numberHikers = 1;

    // The Season of hikes is from Mid-April to end of August
    // The following variables are used to define this dat
    // Months are numbered 1-12
    private int seasonStartMonth = 4;
    private int seasonStartDay = 15;
    private int seasonEndMonth = 8;
    private int seasonEndDay = 31;

    /**
     * setNumberHikers rejects any count above this.
     */
    private int maxHikers = 8;

    // This holds a list of 'warnings' to the client on the details of the 
    // calculated rate to help in debugging
    // Note that a warning that results as list data on an idempotent method
    // may result with multiple items describe the same issue.
    private List<String> details = new ArrayList<>();

    // This holds an array of valid duration of days when setting the
    // end date.  This is used by the UI to set an advanced UI to
    // help prevent data entry of invalid durations
    private int[] validDurations = null;

    /**
     * Ctor to create rates object that can support generating rates.
     */
    // The parameter of hikeType is used to apply the right rates
    public Rates(HikeType hike) {

        // this sets the default valid hike rates
        // The standard rates and premium rates are in pennies
        switch (hike) {
            case NAVAJO:
                baseRate = 4000; // standard is $40
                validDurations = new int[3];
                validDurations[0] = 2;
                validDurations[1] = 4;
                validDurations[2] = 6;
                break;

            case RIM:
                baseRate = 3500;    // standard is $35
                validDurations = new int[3];
                validDurations[0] = 2;
                validDurations[1] = 3;
                validDurations[2] = 4;
                break;

            case FAIRYLAND:
                baseRate = 4500;    // standard is $45
                validDurations = new int[2];
                validDurations[0] = 4;
                validDurations[1] = 7;
                break;

            case MOSSY:
                baseRate = 4600;    // standard is $46
                validDurations = new int[3];
                validDurations[0] = 2;
                validDurations[1] = 3;
                validDurations[2] = 5;
                break;

            case QUEENS:
                baseRate = 5000;    // standard is $50
                validDurations = new int[2];
                validDurations[0] = 3;
                validDurations[1] = 4;
                break;

            default:
                break;
        }

        // The premium rate is the base rate plus three quarters, kept in pennies. Multiplying
        // before dividing keeps the result exact. For example, 4000 + 3000 = 7000 and 3500 + 2625
        // = 6125.
        premiumRate = baseRate + (3 * baseRate) / 4;
    }

    public int getMaxHikers() {
        return maxHikers;
    }

    /**
     * Method to return the calculated cost of the booked hike. This cost is
     * based on the already defined hike types, number of hikers, start date and
     * end date.
     *
     * This method returns the total rate of all days and all hikers booked when
     * this instance was created.
     *
     * The calculated results are cached with the "synched" variable. For example,
     * if the same calculation is requested consecutively, then the cached value
     * is just returned.
     *
     * @return double cost where single digits are the floating value.
     * If the same request (i.e., multiple requests against static data), then
     * the inner calculation is ignored.
     *
     */
    public double getCost() {

        // essentially if calculation is fresh or not. 
        if (synched) {
            // The cached value is in pennies. For example, 22000 returns 220.0.
            return rate / 100.0;
        } else {
            // For invalid dates calculateCost returns -1, which shows up here as -0.01.
            return calculateCost() / 100.0;
        }
    }

    /**
     * Method to return the base rate for the hike type
     *
     * @return double holds the base rate with a floating digit
     */
    public double getBaseRate() {

        return baseRate / 100.0;
    }

    /**
     * Method to return the premium rate for the hike type
     *
     * @return double holds the premium rate for hike type
     */
    public double getPremiumRate() {
        return premiumRate / 100.0;
    }

    /**
     * Method to return start month of the season Note that the month is
     * numbered 1-12
     *
     * @return int returns start month
     */
    public int getSeasonStartMonth() {
        return seasonStartMonth;
    }

    /**
     * Method to return start day code of the season
     *
     * @return int start day
     */
    public int getSeasonStartDay() {
        return seasonStartDay;
    }

    /**
     * Method to return end month of the season Note that the month is
     * numbered 1-12
     *
     * @return in month
     */
    public int getSeasonEndMonth() {
        return seasonEndMonth;
    }

    /**
     * Method to return end day code of the season
     *
     * @return int day code
     */
    public int getSeasonEndDay() {
        return seasonEndDay;
    }

    /**
     * Method to set the season start date. The month is numbered 1-12
     *
     * @param month is the month number from 1-12
     * @param day is the desired start day for season
     */
    public void setSeasonStart(int month, int day) {
        this.seasonStartMonth = month;
        this.seasonStartDay = day;
        // Changing the season invalidates the cached rate.
        synched = false;
    }

    /**
     * Method to set the season end date. The month is numbered 1-12
     *
     * @param month is the month number from 1-12
     * @param day is the desired end day for season
     */
    public void setSeasonEnd(int month, int day) {
        this.seasonEndMonth = month;
        this.seasonEndDay = day;
        synched = false;
    }

    /**
     * This method checks the entire current state of this instance of rates to
     * get a valid calculation.
     *
     * Note that there is detail feedback in the list from getDetails
     *
     * @return boolean is true is valid dates, otherwise false
     */
    public boolean isValidDates() {

        // Every check runs instead of stopping at the first failure, so details collects all
        // problems. details is never cleared, so repeated calls append the same messages again.
        boolean localValid = true;

        // check if begin date is valid
        if (beginDate == null) {
            details.add("The starting date was not defined");
            localValid = false;
        } else if (!beginDate.isValidDate()) {
            details.add("Starting date issues: " + beginDate.getValidation());
            localValid = false;
            // Does interval fall outside season?  Order matters!
        } else if (beginDate.before(seasonStartMonth, seasonStartDay)
                || beginDate.after(seasonEndMonth, seasonEndDay)) {
            // Only month and day are compared with the season. Because before and after are
            // strict, both season bounds are allowed. For example, April 15 and August 31 pass.
            details.add("The starting date is out of season");
            localValid = false;
        }
        // check if end date is valid
        if (endDate == null) {
            details.add("The ending date was not defined");
            localValid = false;
        } else if (!endDate.isValidDate()) {
            details.add("Ending date issues: " + endDate.getValidation());
            localValid = false;
        } else if (endDate.after(seasonEndMonth, seasonEndDay) || endDate.before(seasonStartMonth, seasonStartDay)) {
            details.add("The ending date is out of season");
            localValid = false;
        }

        // The year and ordering checks dereference both dates, so they run only when both exist
        // and passed the checks above.
        if (localValid) {
            // Dates must be in the same year
            if (beginDate.getYear() != endDate.getYear()) {
                details.add("The starting and ending date must be within the same year");
                localValid = false;
            }

            // Cannot be the same day
            if (beginDate.equals(endDate)) {
                // A booking must span at least two calendar days.
                details.add("The starting and ending date must not be the same date");
                localValid = false;
            } else if (beginDate.after(endDate)) {
                details.add("Ending date was before starting date");
                localValid = false;
            }
        }

        return localValid;

    } // method isValidDates

    /**
     * This method allows the client to see the accumulating list of messages
     * associated with hike calculation
     *
     * @return List<String> have list of message often after a calculation.
     */
    public List<String> getDetails() {
        return details;
    }

    /**
     * This method runs the calculation on costs associated with the hike based
     * on the configuration of the instance of this class.
     *
     * This method returns the total rate of all days and all hikers booked when
     * this instance was created.
     *
     * The results are cached with the "synched" variable. Whenever any of the
     * parameters (start date, end date, hiker count or season) are changed
     * by the UI, then synched is reset to false.
     *
     * @return int represents the rate (in pennies) of hike
     */
    private int calculateCost() {

        if (!isValidDates()) {
            // Neither rate nor synched changes here, so the next getter call runs the whole check
            // again and adds more details.
            return -1;
        }

        // These are reset because the fields still hold the totals from the previous calculation.
        premiumDays = 0;
        normalDays = 0;

        GregorianCalendar day = beginDate.getDate();
        GregorianCalendar endDay = endDate.getDate();

        // The loop counts from the begin date up to, but not including, the end date. Example:
        // Friday to Monday gives Friday as normal and Saturday and Sunday as premium, and Monday
        // is added below. That is 2 normal and 2 premium days. For NAVAJO with one hiker this is
        // 2*4000 + 2*7000 = 22000 pennies.
        while (day.before(endDay)) {
            int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
            // Premium days are Saturdays and Sundays
            if ((dayOfWeek == Calendar.SATURDAY) || (dayOfWeek == Calendar.SUNDAY)) {
                premiumDays++;
            } else {
                normalDays++;
            }

            // advance one day 
            day.add(Calendar.DAY_OF_WEEK, 1);
        }   // while day not end date

        // Last day needs to be added to account (loop will not check)
        if ((endDay.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                || (endDay.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)) {
            // The end date is counted here because before() excluded it from the loop.
            premiumDays++;
        } else {
            normalDays++;
        }

        // Number of hikers driven off of days and chosen hike
        rate = numberHikers
                * ((normalDays * baseRate) + premiumDays * premiumRate);

        // The result is cached only after a successful calculation.
        synched = true;
        return rate;
    }

    public int getNormalDays() {
        if (!synched) {
            // If the dates are invalid, this returns the counts left from an earlier calculation,
            // or zero if none has run.
            calculateCost();
        }

        return normalDays;
    }

    public int getPremiumDays() {
        if (!synched) {
            calculateCost();
        }

        return premiumDays;
    }

    /**
     * This method returns the begin date for the hike You should notice that
     * this returns an object in line with GreogoianCalendar and not BookingDay
     *
     * @return GregorianCalendar
     */
    public GregorianCalendar getBeginDate() {
        if (beginDate == null) {
            return null;
        } else {
            // The result is a fresh calendar, so changing it does not affect the stored date.
            return beginDate.getDate();
        }
    }

    /**
     * This method returns the end day for the hike You should notice that this
     * returns an object in line with GreogoianCalendar and not BookingDay
     *
     * @return GregorianCalendar
     */
    public GregorianCalendar getEndDate() {
        if (endDate == null) {
            return null;
        } else {
            return endDate.getDate();
        }
    }

    public BookingDay getBeginBookingDay() {
        // This returns the stored object itself. Changing it through its setters does not reset
        // synched in this class.
        return beginDate;
    }

    public BookingDay getEndBookingDay() {
        return endDate;
    }

    public void setBeginDate(BookingDay beginDate) {
        this.beginDate = beginDate;
        synched = false;
    }

    public void setEndDate(BookingDay endDate) {
        this.endDate = endDate;
        synched = false;
    }

    public int getNumberHikers() {
        return numberHikers;
    }

    /**
     * This method sets the quantity of hikers in the party
     *
     * @param h is int requesting the number of hikers in the booking
     * @return boolean is true if setting the numbers worked
     */
    public boolean setNumberHikers(int h) {
        // Check if h > max number of hikers allowed
        if (h > maxHikers) {
            details.add("Number of hikers [" + h + "] is over the limit of " + maxHikers);
            return false;
        } else if (h < 1) {
            details.add("Number of hikers [" + h + "] must be at least 1");
            return false;
        } else {
            // The count is assigned only on success, and that invalidates the cached rate.
            numberHikers = h;
            synched = false;
            return true;
        }
    }

    /**
     * This method returns the list of available durations for the selected
     * hike. These are helpful to enable
     *
     * @return int[] is the valid durations, if invalid is set to null
     */
    public int[] getDurations() {
        return validDurations;
    }

    /**
     * This method sets the duration of the trip.
     *
     * @param days intrepresents the requested number of days for the booking
     * @return boolean true is setting the number of days was successful
     */
    public boolean setDuration(int days) {

        // simple validation
        boolean valid = false;
        // The requested days must exactly match one of the durations listed for this hike.
        for (int d : validDurations) {
            if (days == d) {
                valid = true;
                break;
            }
        }
        if (!valid) {
            details.add(days + " is not a valid duration for selected hike");
            return false;
        }

        // Move the end date forward for days 
        GregorianCalendar day = beginDate.getDate();

        // Selecting an hike of 3 days is only 2 days interval hiking
        day.add(Calendar.DATE, days - 1);

        // beginDate must already be set. The duration counts both end days, so June 1 with 3 days
        // ends June 3. Calendar months are 0-based, hence the +1 for BookingDay. The new end date
        // uses the default year range.
        endDate = new BookingDay(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH));

        // Replacing the end date invalidates the cached rate.
        synched = false;
        return true;
    }

} // End of class Rates
