/*
 * Builds one quote from six command-line arguments: it finds the hike by display name, gives a
 * Rates object the begin date, duration and hiker count, then prints the hike's rates followed by
 * either the dates, day split and cost or the library's reasons.
 */
import edu.jhu.en605681.BookingDay;
import edu.jhu.en605681.HikeType;
import edu.jhu.en605681.Rates;

/**
 * This example quotes one booking the way a client UI would.
 * Arguments: hike name, begin year, month (1-12), day, duration in days, number of hikers.
 */
public class QuoteExample {

    public static void main(String[] args) {
        // This finds the hike whose display name matches, case-sensitively.
        HikeType hike = null;
        for (HikeType h : HikeType.values()) {
            if (h.equalsName(args[0])) {
                hike = h;
            }
        }
        // An unknown name stops here, before any number is parsed, and lists the valid display
        // names.
        if (hike == null) {
            System.out.println("Unknown hike: " + args[0] + "; choose one of "
                    + String.join(", ", HikeType.getHikeNames()));
            return;
        }

        Rates rates = new Rates(hike);
        // The begin date is set before the duration because setDuration works out the end date
        // from it, as begin plus duration minus one day.
        rates.setBeginDate(new BookingDay(Integer.parseInt(args[1]),
                Integer.parseInt(args[2]), Integer.parseInt(args[3])));
        // The single & runs both setters even when the first fails, so the hiker count is still
        // set or refused.
        boolean accepted = rates.setDuration(Integer.parseInt(args[4]))
                & rates.setNumberHikers(Integer.parseInt(args[5]));

        System.out.printf("%s: base rate %.2f, premium rate %.2f%n",
                hike, rates.getBaseRate(), rates.getPremiumRate());
        // This prints the quote only when the library accepts every input, else its reasons.
        if (accepted && rates.isValidDates()) {
            System.out.println("Begin " + rates.getBeginBookingDay()
                    + ", end " + rates.getEndBookingDay());
            System.out.println("Normal days " + rates.getNormalDays()
                    + ", premium days " + rates.getPremiumDays());
            System.out.printf("Cost %.2f%n", rates.getCost());
        } else {
            rates.getDetails().forEach(System.out::println);
        }
    }
}
