/*
 * Checks BookingDay against fixed calendar cases: validation on construction and after each
 * setter, the order in which rejection reasons are chosen, month lengths and leap years, default
 * and caller-given year ranges, text and calendar forms, and strict comparisons against full dates
 * or against a month and day in any year.
 */
package edu.jhu.en605681;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.jupiter.api.Test;

class BookingDayTest {

    @Test
    void takesAValidDateAndPrintsIt() {
        BookingDay day = new BookingDay(2024, 6, 7);
        assertTrue(day.isValidDate());
        assertEquals(BookingDay.IS_VALID, day.getValidation());
        assertEquals("06/07/2024", day.toString());
        // The calendar form takes a zero-based month, so the one-based month 6 appears as
        // Calendar.JUNE.
        assertEquals(new GregorianCalendar(2024, Calendar.JUNE, 7), day.getDate());
    }

    @Test
    void reportsEachReasonWithTheYearFirst() {
        // Year 2042 with month 13 yields the year reason, which shows the year is checked before
        // the month.
        assertEquals(BookingDay.OUTSIDE_VALID_YEAR_RANGE, new BookingDay(2042, 13, 1).getValidation());
        assertEquals(BookingDay.OUTSIDE_VALID_MONTH_RANGE, new BookingDay(2024, 13, 1).getValidation());
        assertEquals(BookingDay.OUTSIDE_VALID_MONTH_RANGE, new BookingDay(2024, 0, 1).getValidation());
        assertEquals(BookingDay.NOT_VALID_DATE, new BookingDay(2024, 1, 0).getValidation());
        assertEquals("INVALID DATE OBJECT: " + BookingDay.OUTSIDE_VALID_YEAR_RANGE,
                new BookingDay(2020, 1, 1).toString());
    }

    @Test
    void knowsTheLengthOfEachMonth() {
        assertTrue(new BookingDay(2024, 5, 31).isValidDate());
        assertFalse(new BookingDay(2024, 6, 31).isValidDate());
        assertTrue(new BookingDay(2024, 6, 30).isValidDate());
        // 2024 is a leap year, so February 29 passes, while 2023 allows only 28 days.
        assertTrue(new BookingDay(2024, 2, 29).isValidDate());
        assertFalse(new BookingDay(2024, 2, 30).isValidDate());
        assertFalse(new BookingDay(2023, 2, 29).isValidDate());
        assertTrue(new BookingDay(2023, 2, 28).isValidDate());
    }

    @Test
    void usesTheCallersYearRange() {
        // The five-argument form takes the lowest and highest allowed year first; 2005 passes
        // within 2000 to 2010 but fails under the default range.
        assertTrue(new BookingDay(2000, 2010, 2005, 3, 1).isValidDate());
        assertEquals(BookingDay.OUTSIDE_VALID_YEAR_RANGE,
                new BookingDay(2000, 2010, 2011, 3, 1).getValidation());
        assertFalse(new BookingDay(2005, 3, 1).isValidDate());
    }

    @Test
    void revalidatesOnEachSetter() {
        // April 31 starts invalid, and moving to May makes the same day valid, so each setter
        // reruns the whole check.
        BookingDay day = new BookingDay(2024, 4, 31);
        assertFalse(day.isValidDate());
        day.setMonth(5);
        assertEquals(BookingDay.IS_VALID, day.getValidation());
        day.setYear(2050);
        assertEquals(BookingDay.OUTSIDE_VALID_YEAR_RANGE, day.getValidation());
        day.setYear(2023);
        // The year is first put back inside the range, so a day of 32 is the only fault left.
        day.setDayOfMonth(32);
        assertEquals(BookingDay.NOT_VALID_DATE, day.getValidation());
    }

    @Test
    void comparesDatesStrictly() {
        BookingDay day = new BookingDay(2024, 6, 7);
        BookingDay same = new BookingDay(2024, 6, 7);
        assertTrue(day.before(new BookingDay(2024, 6, 8)));
        assertTrue(day.after(new BookingDay(2023, 12, 31)));
        assertTrue(day.before(new BookingDay(2024, 7, 1)));
        assertFalse(day.before(same));
        assertFalse(day.after(same));
        // A null argument gives false rather than an exception.
        assertFalse(day.before(null));
        assertFalse(day.after(null));
        assertEquals(same, day);
        assertEquals(same.hashCode(), day.hashCode());
        assertNotEquals(new BookingDay(2025, 6, 7), day);
    }

    @Test
    void comparesMonthAndDayOfAnyYear() {
        BookingDay day = new BookingDay(2030, 6, 15);
        assertTrue(day.sameDayOfYear(6, 15));
        assertFalse(day.sameDayOfYear(6, 14));
        // Comparing against a month and day ignores the year and is strict, so the same month and
        // day is neither before nor after.
        assertFalse(day.before(6, 15));
        assertFalse(day.after(6, 15));
        assertTrue(day.before(6, 16));
        assertTrue(day.after(6, 14));
        assertTrue(day.before(7, 1));
        assertTrue(day.after(5, 31));
        assertFalse(day.before(5, 31));
        assertFalse(day.after(7, 1));
    }
}
