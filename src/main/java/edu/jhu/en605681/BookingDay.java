package edu.jhu.en605681;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * This class is a container class to hold a month, day and year of a date.
 * It only holds a single day and does not use the GregorianCalendar
 * It also provides comparison operations to determine if a day falls before
 * or after another in the same year.  This is useful because the 
 * GregorianCalendar is time driven and always uses years.
 * Note that this class assumes that no data receives the contents of this class
 * other than the static elements of the date.
 * This class also has basic validation of passed data and works to ensure that
 * an invalid date will not be passed onto any other object.
 * 
 */
public class BookingDay {

    static public final int DEFAULT_MIN_YEAR = 2021;
    static public final int DEFAULT_MAX_YEAR = 2041;
    public static final String NOT_VALID_DATE
            = "Date and month combination is not valid";
    public static final String NOT_VALIDATED = "NOT VALIDATED";
    public static final String OUTSIDE_VALID_YEAR_RANGE
            = "Year falls outside valid range";
    public static final String OUTSIDE_VALID_MONTH_RANGE
            = "Month value must be between 1 and 12";
    public static final String IS_VALID = "VALID";
    

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final BookingDay other = (BookingDay) obj;
        if (this.year != other.year) {
            return false;
        }
        if (this.month != other.month) {
            return false;
        }
        if (this.dayOfMonth != other.dayOfMonth) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        if (isValidDate()) {
            // The stored month is already 0-11, which is what Calendar expects, so it goes to
            // set() unchanged. Calendar.getInstance keeps the current time of day, but this
            // pattern prints only the date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            Calendar c = Calendar.getInstance();   // this takes current date
            c.set(year, month, dayOfMonth);

            return dateFormat.format(c.getTime());

        } else {
            // Invalid objects print the reason that isValidDate just stored, such as "Year falls
            // outside valid range".
            return "INVALID DATE OBJECT: " + validation;
        }
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields that equals compares, so equal days always get equal
        // hashes.
        int hash = 7;
        hash = 53 * hash + this.year;
        hash = 53 * hash + this.month;
        hash = 53 * hash + this.dayOfMonth;
        return hash;
    }
    // This variable holds the year of the date
    private int year = 0;
    // This variable holds the month of the year (0-11) for GregorianCalendar
    private int month = 0;
    // This variable holds the day of the month (1-31)
    private int dayOfMonth = 0;

    // These variables define the valid range of years of the date
    private int minYear = DEFAULT_MIN_YEAR;
    private int maxYear = DEFAULT_MAX_YEAR;

    // This holds the string the explains the validation.  In most cases, 
    // it will hold the reason so the client class can react
    private String validation = NOT_VALIDATED;
    // This holds the result of the validation to decide on conditions instantly
    // It is updated whenever the date is updated
    private boolean valid = false;

    // Default ctor for this class that builds an instance with default values
    // Note that the validation process considers this invalid data
    public BookingDay() {
    }

    /**
     * This constructor builds the object and takes in the values for the date.
     * Note that the assumption is made that months are numbered 1 to 12 and
     * in the internal model, they are 0 to 11 to align with GregorianCalendar
     * And this assumes valid boundaries for year
     * @param year
     * @param month from 1-12
     * @param dayOfMonth 1-31
     */
    public BookingDay(int year, int month, int dayOfMonth) {
        this.year = year;
        // The month is stored one lower than it is passed. For example, 12 becomes 11, which is
        // Calendar.DECEMBER.
        this.month = month - 1;
        this.dayOfMonth = dayOfMonth;
        // isValidDate also overwrites validation, so the reason string is set as soon as the
        // object is built.
        valid = isValidDate();
    }

    /**
     * This constructor builds the object and takes in the values for the date.
     * Note that the assumption is made that months are numbered 1 to 12 and
     * 
     * @param startYear allows client to decide the min valid year
     * @param endYear allows client to decide the respective max valid year
     * @param year
     * @param month from 1-12
     * @param dayOfMonth 1-31
     */
    public BookingDay(int startYear, int endYear, int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month - 1;
        this.dayOfMonth = dayOfMonth;
        // The bounds are assigned before isValidDate runs, so the year check uses the caller's
        // range and not the defaults.
        this.minYear = startYear;
        this.maxYear = endYear;
        valid = isValidDate();
    }

    /**
     * This method applies logic to validate the internal data set against a
     * valid month, day and year
     *
     * @return boolean is true if valid, false otherwise
     */
    public boolean isValidDate() {
        // Not interested in dates beyond this range
        if (year < minYear || year > maxYear) {
            // The year is checked first. A bad year reports this message even when the month or
            // day is also wrong.
            validation = OUTSIDE_VALID_YEAR_RANGE;
            return false;
        }
        // This is required as the GregorianCalendar supports any month value...
        // So, must validate the value is between 0-11
        if (month < 0 || month > 11) {
            validation = OUTSIDE_VALID_MONTH_RANGE;
            return false;
        }
        // This problem is more complicated:
        // This runs some preliminary checks on the month to make sure 
        // we are in a valid day of the month for given year
        // This has to take in Leap Year to calculate the day of the month
        //  for February correctly 
        if (badDay()) {
            // Every call rewrites validation, so getValidation reflects the most recent check.
            validation = NOT_VALID_DATE;
            return false;
        } else {
            validation = IS_VALID;
            return true;
        }
    }

    /**
     * This method interprets the state of the date objects and determines if
     * this getDate() falls before the passed in date parameter.
     *
     * @param endDay is the day to be compared to get 'before' after year
     * checked
     * @return boolean is true if before, false otherwise
     */
    public boolean before(BookingDay endDay) {
        // Early return if no date to compare with
        if (endDay == null) {
            // A null argument gives false. Because of this, before(null) and after(null) are both
            // false.
            return false;
        }
        // check year first
        if (year < endDay.year) {
            return true;
        } else if (year > endDay.year) {
            return false;
        } else {
            // years are the same so get to month
            if (month < endDay.month) {
                return true;
            } else if (month > endDay.month) {
                return false;
            } else {
                // months are the same so get to day
                if (dayOfMonth < endDay.dayOfMonth) {
                    // The comparison is strict: the same day returns false. before and after are
                    // both false for equal dates.
                    return true;
                } else {
                    return false;
                }
            }
        }
    } // method before

    /**
     * This method interprets the state of the date objects and determines if
     * this getDate() falls after the passed in date parameter.
     *
     * @param endDay is the day to be compared to get 'after' after year checked
     * @return boolean is true if after, false otherwise
     */
    public boolean after(BookingDay endDay) {
        // Early return if no date to compare with
        if (endDay == null) {
            // A null argument gives false, just as in before.
            return false;
        }
        // check year first
        if (year > endDay.year) {
            return true;
        } else if (year < endDay.year) {
            return false;
        } else {
            // years are the same so get to month
            if (month > endDay.month) {
                return true;
            } else if (month < endDay.month) {
                return false;
            } else {
                // months are the same so get to day
                if (dayOfMonth > endDay.dayOfMonth) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    } // method after

    /**
     * This method interprets the state of the date objects and
     * determines if this getDate() falls after the date driven by the
     * provided parameters (year is ignored)
     *
     * @param month from 1-12, is adjusted within method
     * @param day is 1-31
     * @return boolean is true if after, false otherwise
     */
    public boolean after(int month, int day) {
        // The stored month is 0-11 and the argument is 1-12, hence the +1. For example, stored 3
        // (April) matches month 4. The year plays no part.
        if (this.month + 1 > month) {
            return true;
        } else if (this.month + 1 < month) {
            return false;
        } else {    // months must be the same
            // The comparison is strict, so the boundary day itself is not "after".
            if (dayOfMonth > day) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * This method interprets the state of the date objects and
     * determines if this getDate() falls before the date driven by the
     * provided parameters (year is ignored)
     *
     * @param month from 1-12, is adjusted within method
     * @param day is 1-31
     * @return boolean is true if before, false otherwise
     */
    public boolean before(int month, int day) {
        // Same +1 conversion as in after(int, int). The year is ignored.
        if (this.month + 1 < month) {
            return true;
        } else if (this.month + 1 > month) {
            return false;
        } else { // month must by the same
            // The comparison is strict, so the boundary day itself is not "before".
            if (dayOfMonth < day) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * This method compares this date to the provided data and returns
     * true if it is the same day, otherwise false
     *
     * @param month from 1-12, is adjusted within method
     * @param day is 1-31
     * @return boolean is true if date falls on provided date, false otherwise
     */
    public boolean sameDayOfYear(int month, int day) {
        // Only month and day are compared. Any year matches.
        if (this.month + 1 == month && dayOfMonth == day) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method returns the data string is the interal data contains a valid
     * date. Otherwise it contains the data string that describes the problem
     *
     * @return String has the validation message
     */
    public String getValidation() {
        return validation;
    }

    /**
     * This method runs some basic logic to determine if the month, day, year
     * combination is valid or not Need to apply month and leap year correction
     * to work correctly
     *
     * @return boolean is true if there is a problem with date
     */
    protected boolean badDay() {
        // Significant work is required using the GregorianCalendar
        // GregorianCalendar interprets months differently than normal
        // (needs 0-11 as valid range and not 1-12)
        switch (month) {
            // The Calendar month constants are 0-based, which matches the stored month.
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return dayOfMonth < 1 || dayOfMonth > 31;

            case Calendar.FEBRUARY:
                // Every fourth year is treated as a leap year
                if ((year % 4) == 0) {
                    // Within the default 2021-2041 range, every year divisible by 4 is a leap
                    // year. For example, 2024 allows February 29 and 2023 stops at 28.
                    return dayOfMonth < 1 || dayOfMonth > 29;
                } else {
                    return dayOfMonth < 1 || dayOfMonth > 28;
                }

            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return dayOfMonth < 1 || dayOfMonth > 30;

            default:
                // Any month outside 0-11 counts as a bad day. isValidDate rejects such months
                // before calling this.
                return true;
        } // switch
    } // method badDay

    /**
     * This method returns a new GregorianCalendar from the date stored here.
     *
     * @return GregorianCalendar
     */
    public GregorianCalendar getDate() {
        // A new calendar is built on every call, and the 0-based month is passed through as is.
        return new GregorianCalendar(year, month, dayOfMonth);
    }

    // these are getters and setters
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
        // Each setter revalidates immediately. A combination can report invalid partway through,
        // such as day 31 set while the month is still April, until the remaining setters run.
        this.valid = isValidDate();
    }

    public int getMonth() {
        // convert month back to 1-12 scheme
        return month + 1;
    }

    public void setMonth(int month) {
        // The caller passes 1-12 and 0-11 is stored, just as in the constructors.
        this.month = month - 1;
        this.valid = isValidDate();
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
        this.valid = isValidDate();
    }
}
