/*
 * Exercises Rates with the Navajo hike in 2024: a quote counts each day from begin to end
 * inclusive, at the base rate on weekdays and the premium rate on Saturdays and Sundays, times the
 * hikers, while any refusal leaves -0.01 as the cost with reasons in getDetails. Refused setters
 * keep the old value, and the quote is redone only when a setter runs.
 */
package edu.jhu.en605681;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

class RatesTest {

    // This builds a booking in 2024 from the begin and end month and day.
    private static Rates booking(int beginMonth, int beginDay, int endMonth, int endDay) {
        Rates rates = new Rates(HikeType.NAVAJO);
        rates.setBeginDate(new BookingDay(2024, beginMonth, beginDay));
        rates.setEndDate(new BookingDay(2024, endMonth, endDay));
        return rates;
    }

    @Test
    void showsTheHikesRatesAndOptions() {
        Rates rates = new Rates(HikeType.NAVAJO);
        assertEquals(40.0, rates.getBaseRate());
        assertEquals(70.0, rates.getPremiumRate());
        assertArrayEquals(new int[] {2, 4, 6}, rates.getDurations());
        assertEquals(8, rates.getMaxHikers());
        assertEquals(4, rates.getSeasonStartMonth());
        assertEquals(15, rates.getSeasonStartDay());
        assertEquals(8, rates.getSeasonEndMonth());
        assertEquals(31, rates.getSeasonEndDay());
        assertEquals(61.25, new Rates(HikeType.RIM).getPremiumRate());
    }

    @Test
    void quotesWeekdaysAndWeekendDays() {
        // Friday to Monday
        Rates rates = booking(6, 7, 6, 10);
        // Friday and Monday at 40 plus Saturday and Sunday at 70 give 2 × 40 + 2 × 70 = 220, so
        // both end days count.
        assertEquals(220.0, rates.getCost());
        assertEquals(2, rates.getNormalDays());
        assertEquals(2, rates.getPremiumDays());
    }

    @Test
    void quotesABookingFromSaturdayToSundayForSeveralHikers() {
        Rates rates = booking(6, 8, 6, 16);
        rates.setNumberHikers(3);
        // Nine days, 5 weekdays and 4 weekend days, cost 5 × 40 + 4 × 70 = 480 per hiker, and 3
        // hikers make 1440.
        assertEquals(1440.0, rates.getCost());
        assertEquals(5, rates.getNormalDays());
        assertEquals(4, rates.getPremiumDays());
    }

    @Test
    void setsTheEndDateFromAnOfferedDuration() {
        Rates rates = booking(6, 29, 6, 30);
        assertTrue(rates.setDuration(4));
        // A duration of 4 from June 29 ends on July 2, so the end is begin plus duration minus one
        // day.
        assertEquals(new BookingDay(2024, 7, 2), rates.getEndBookingDay());
        assertFalse(rates.setDuration(3));
        assertEquals(List.of("3 is not a valid duration for selected hike"), rates.getDetails());
        // The refused duration of 3, which is not one of 2, 4 or 6, leaves the earlier end date in
        // place.
        assertEquals(new BookingDay(2024, 7, 2), rates.getEndBookingDay());
    }

    @Test
    void refusesTooManyHikersAndKeepsTheOldCount() {
        Rates rates = new Rates(HikeType.NAVAJO);
        assertTrue(rates.setNumberHikers(8));
        assertFalse(rates.setNumberHikers(9));
        assertEquals(8, rates.getNumberHikers());
        assertEquals(List.of("Number of hikers [9] is over the limit of 8"), rates.getDetails());
    }

    @Test
    void refusesMissingAndInvalidDates() {
        Rates rates = new Rates(HikeType.NAVAJO);
        // With no dates set, the cost is the -0.01 marker and both missing dates are reported,
        // start first.
        assertEquals(-0.01, rates.getCost());
        assertEquals(List.of("The starting date was not defined", "The ending date was not defined"),
                rates.getDetails());

        rates = booking(6, 31, 2, 30);
        assertFalse(rates.isValidDates());
        assertEquals(List.of("Starting date issues: " + BookingDay.NOT_VALID_DATE,
                "Ending date issues: " + BookingDay.NOT_VALID_DATE), rates.getDetails());
    }

    @Test
    void refusesBadOrderAndYears() {
        Rates rates = booking(6, 7, 6, 7);
        assertFalse(rates.isValidDates());
        assertEquals(List.of("The starting and ending date must not be the same date"), rates.getDetails());

        rates = booking(6, 10, 6, 7);
        assertFalse(rates.isValidDates());
        assertEquals(List.of("Ending date was before starting date"), rates.getDetails());

        rates = booking(6, 7, 6, 10);
        rates.setEndDate(new BookingDay(2025, 6, 10));
        assertFalse(rates.isValidDates());
        assertEquals(List.of("The starting and ending date must be within the same year"),
                rates.getDetails());
    }

    @Test
    void acceptsTheSeasonBoundsAndRefusesTheDaysPast() {
        // Both season bounds are inclusive: April 15 to August 31 passes, while a day before or
        // after is refused.
        assertTrue(booking(4, 15, 8, 31).isValidDates());

        Rates rates = booking(4, 14, 4, 20);
        assertFalse(rates.isValidDates());
        assertEquals(List.of("The starting date is out of season"), rates.getDetails());

        rates = booking(8, 20, 9, 1);
        assertFalse(rates.isValidDates());
        assertEquals(List.of("The ending date is out of season"), rates.getDetails());

        rates = booking(9, 1, 9, 2);
        assertFalse(rates.isValidDates());
        assertEquals(List.of("The starting date is out of season", "The ending date is out of season"),
                rates.getDetails());

        rates = booking(4, 1, 4, 14);
        assertFalse(rates.isValidDates());
        assertEquals(List.of("The starting date is out of season", "The ending date is out of season"),
                rates.getDetails());
    }

    @Test
    void movingTheSeasonChangesWhatIsAccepted() {
        // Wednesday to Saturday, before the default season
        Rates rates = booking(4, 10, 4, 13);
        // The default season opens April 15, so April 10 is refused; opening it on April 1 gives 3
        // × 40 + 70 = 190 for Wednesday to Saturday, and April 11 shuts the begin day out again.
        assertEquals(-0.01, rates.getCost());
        rates.setSeasonStart(4, 1);
        assertEquals(190.0, rates.getCost());
        rates.setSeasonStart(4, 11);
        assertEquals(-0.01, rates.getCost());
    }

    @Test
    void recomputesTheQuoteOnlyAfterASetter() {
        Rates rates = booking(6, 7, 6, 10);
        assertEquals(220.0, rates.getCost());

        // A change made to the stored day itself is not seen until a setter runs.
        rates.getBeginBookingDay().setDayOfMonth(6);
        // Still 220, because the day object changed but no setter ran to redo the quote.
        assertEquals(220.0, rates.getCost());
        rates.setBeginDate(rates.getBeginBookingDay());
        // Passing the changed day back through setBeginDate redoes the quote: Thursday to Monday
        // is 3 × 40 + 2 × 70 = 260.
        assertEquals(260.0, rates.getCost());
        rates.setEndDate(new BookingDay(2024, 6, 11));
        assertEquals(300.0, rates.getCost());

        rates.setNumberHikers(2);
        assertEquals(600.0, rates.getCost());
        rates.setDuration(2);
        // A duration of 2 moves the end to Friday, so two weekdays for two hikers give 2 × 40 × 2
        // = 160.
        assertEquals(160.0, rates.getCost());
        rates.setSeasonEnd(6, 6);
        // Ending the season on June 6 keeps the Thursday begin in season but puts the Friday end
        // out, so the cost falls back to -0.01.
        assertEquals(-0.01, rates.getCost());
    }
}
