/*
 * Stores a newly chosen location in the activity's session, sets the per-prayer time offsets from
 * the country code, and then asks the screen to refresh. run first gives null stored coordinates a
 * "0" value, and reschedules alarms when getFirstLoadHome is true. It then writes the location
 * flags and coordinates, resets all six offsets to zero and lets at most one country branch
 * overwrite some of them. Last, it repeats the alarm step and posts a LocationRefreshRunnable for
 * the activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.Alarms.WakefulBroadcasterReceiver;
import com.lorvirio.android.muminun.Common.SelectLocationActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Runnable component for setting app location value and change time offset
 */
public final class LocationSetupTask implements Runnable {
    /**
     * Matched without regard to case in run; when it is null, every offset stays at zero.
     */
    public final String countryCode;
    /**
     * Written to the session as decimal strings by concatenation, so 3.5 becomes "3.5".
     */
    public final double latitude, longitude;
    /**
     * Its session holds all the state this task reads and writes, and the delayed refresh runnable
     * is given this same activity.
     */
    public final SelectLocationActivity activity;

    /**
     * Longitude comes before latitude here, the reverse of the field order, so a caller that swaps
     * the arguments stores swapped coordinates.
     */
    public LocationSetupTask(SelectLocationActivity SelectLocationActivity,
                      double longitude,
                      double latitude,
                      String countryCode) {
        this.activity = SelectLocationActivity;
        this.longitude = longitude;
        this.latitude = latitude;
        this.countryCode = countryCode;
    }

    public final void run() {
        double longitude = this.longitude;
        double latitude = this.latitude;
        //check for the null data on location
        if((activity.session.getUserLatitude()==null)||
                (activity.session.getUserLongitude()==null))
        {
            // Runs only when either stored coordinate is null, so the alarm step below sees both
            // set; the real values replace these "0" strings a few steps later.
            activity.session.setUserLongitude("0");
            activity.session.setUserLatitude("0");
        }

        try {
            // This first alarm pass runs before the new coordinates and offsets are written, so at
            // this point the session still holds the previous ones.
            if (activity.session.getFirstLoadHome()) {
                com.lorvirio.android.muminun.Alarms.WakefulBroadcasterReceiver receiver = new com.lorvirio.android.muminun.Alarms.WakefulBroadcasterReceiver();
                receiver.cancelAllAlarm(activity);
                LoadingRequest.SendDailyBroadCast(activity);

            }
        } catch (Exception e) {
            // Any exception from the alarm calls is passed to StringUtils.logException and
            // swallowed, so the location is still stored below.
            StringUtils.logException(e, new StringBuilder(), "", "LocExcM");
        }

        activity.session.setLocationChanged(true);
        activity.session.setFirstLoadLocPage(true);
        // These replace the "0" placeholders or any earlier location.
        activity.session.setUserLongitude(longitude+"");
        activity.session.setUserLatitude(latitude+"");
        // All six offsets are reset first, so a country branch only sets the ones it changes, and
        // an unmatched or null code leaves all six at zero.
        activity.session.setAdditionalTimeFajer(0);
        activity.session.setAdditionalTimeSunrise(0);
        activity.session.setAdditionalTimeDuhor(0);
        activity.session.setAdditionalTimeAsr(0);
        activity.session.setAdditionalTimeMaghreb(0);
        activity.session.setAdditionalTimeIsha(0);

        // The branches form one else-if chain, so only the first matching code applies; a code not
        // listed, such as "fr", keeps the zeros set above.
        if (countryCode != null) {


            // equalsIgnoreCase lets both "ID" and "id" match.
            if (countryCode.equalsIgnoreCase("id")) {
                //Indonesia
                activity.session.setAdditionalTimeFajer(2);
                // Sunrise is the one offset set the other way here: -2, against 2 for the other
                // five.
                activity.session.setAdditionalTimeSunrise(-2);
                activity.session.setAdditionalTimeDuhor(2);
                activity.session.setAdditionalTimeAsr(2);
                activity.session.setAdditionalTimeMaghreb(2);
                activity.session.setAdditionalTimeIsha(2);

            } else if (countryCode.equalsIgnoreCase("my")) {
                //Malaysia
                activity.session.setAdditionalTimeDuhor(3);
                // This branch does not touch fajer or sunrise, so they keep the zero from the
                // reset.
                activity.session.setAdditionalTimeAsr(2);
                activity.session.setAdditionalTimeMaghreb(1);
                activity.session.setAdditionalTimeIsha(2);

            } else if (countryCode.equalsIgnoreCase("sd")) {
                //Sudan
                activity.session.setAdditionalTimeFajer(0);
                // Fajer, sunrise and asr are set to the zero they already hold, so only duhor,
                // maghreb and isha end up non-zero.
                activity.session.setAdditionalTimeSunrise(0);
                activity.session.setAdditionalTimeDuhor(3);
                activity.session.setAdditionalTimeAsr(0);
                activity.session.setAdditionalTimeMaghreb(-1);
                activity.session.setAdditionalTimeIsha(1);

            } else if (countryCode.equalsIgnoreCase("dz")) {
                //Algeria
                activity.session.setAdditionalTimeFajer(0);
                // Maghreb, at 3, is the only non-zero offset this branch leaves.
                activity.session.setAdditionalTimeSunrise(0);
                activity.session.setAdditionalTimeDuhor(0);
                activity.session.setAdditionalTimeAsr(0);
                activity.session.setAdditionalTimeMaghreb(3);
                activity.session.setAdditionalTimeIsha(0);

            } else if (countryCode.equalsIgnoreCase("ma")) {
                //Maroco

                activity.session.setAdditionalTimeSunrise(-3);
                // Fajer, asr and isha keep zero, giving sunrise -3, duhor 5 and maghreb 4.
                activity.session.setAdditionalTimeDuhor(5);
                activity.session.setAdditionalTimeMaghreb(4);

            } else if (countryCode.equalsIgnoreCase("tn")) {
                //Tunisia

                activity.session.setAdditionalTimeSunrise(-1);
                // Duhor gets 7, the largest duhor value in the chain.
                activity.session.setAdditionalTimeDuhor(7);
                activity.session.setAdditionalTimeMaghreb(2);

            } else if (countryCode.equalsIgnoreCase("kz")) {
                //Kazakhstan

                activity.session.setAdditionalTimeDuhor(5);
                // Only duhor and asr change here, both to 5.
                activity.session.setAdditionalTimeAsr(5);

            } else if (countryCode.equalsIgnoreCase("ly")) {
                //Libya

                activity.session.setAdditionalTimeFajer(-3);
                // Three offsets are negative here: fajer -3, asr -1 and maghreb -2.
                activity.session.setAdditionalTimeDuhor(3);
                activity.session.setAdditionalTimeAsr(-1);
                activity.session.setAdditionalTimeMaghreb(-2);
                activity.session.setAdditionalTimeIsha(1);

            } else  if (countryCode.equalsIgnoreCase("ae")) {
                //United Arab Emirates

                activity.session.setAdditionalTimeSunrise(-3);
                // Isha is set to zero outright, and fajer keeps zero from the reset.
                activity.session.setAdditionalTimeDuhor(3);
                activity.session.setAdditionalTimeAsr(2);
                activity.session.setAdditionalTimeMaghreb(3);
                activity.session.setAdditionalTimeIsha(0);

            }  else if (countryCode.equalsIgnoreCase("om")) {
                //Oman

                activity.session.setAdditionalTimeDuhor(6);
                activity.session.setAdditionalTimeAsr(5);
                activity.session.setAdditionalTimeMaghreb(1);
                activity.session.setAdditionalTimeIsha(1);

            } else  if (countryCode.equalsIgnoreCase("mv")) {
                //Maldives

                activity.session.setAdditionalTimeFajer(-4);
                // Isha gets 10, the largest offset set anywhere in the chain.
                activity.session.setAdditionalTimeSunrise(-1);
                activity.session.setAdditionalTimeDuhor(4);
                activity.session.setAdditionalTimeAsr(1);
                activity.session.setAdditionalTimeMaghreb(1);
                activity.session.setAdditionalTimeIsha(10);

            }
            else  if (countryCode.equalsIgnoreCase("tr")) {
                //Turkey

                activity.session.setAdditionalTimeSunrise(-7);
                // The result for "tr" is fajer 0, sunrise -7, duhor 5, asr 5, maghreb 8 and isha
                // 1.
                activity.session.setAdditionalTimeDuhor(5);
                activity.session.setAdditionalTimeAsr(5);
                activity.session.setAdditionalTimeMaghreb(8);
                activity.session.setAdditionalTimeIsha(1);

            }
            else  if (countryCode.equalsIgnoreCase("jo")) {
                //Jordan

                activity.session.setAdditionalTimeSunrise(-7);
                activity.session.setAdditionalTimeMaghreb(1);

            }
            else  if (countryCode.equalsIgnoreCase("ps")) {
                //palestine

                activity.session.setAdditionalTimeSunrise(-2);
                activity.session.setAdditionalTimeMaghreb(2);

            }
            else  if (countryCode.equalsIgnoreCase("ve")) {
                //Venezuela

                activity.session.setAdditionalTimeFajer(-30);
                // All six offsets get the same value, -30, unlike the "id" branch, which mixes -2
                // for sunrise with 2 for the rest.
                activity.session.setAdditionalTimeSunrise(-30);
                activity.session.setAdditionalTimeDuhor(-30);
                activity.session.setAdditionalTimeAsr(-30);
                activity.session.setAdditionalTimeMaghreb(-30);
                activity.session.setAdditionalTimeIsha(-30);

            }
            else  if (countryCode.equalsIgnoreCase("tj")) {//Tayikista
                //Tayikista

                activity.session.setAdditionalTimeFajer(0);
                // Every offset is set to zero, the same result as an unmatched code.
                activity.session.setAdditionalTimeSunrise(0);
                activity.session.setAdditionalTimeDuhor(0);
                activity.session.setAdditionalTimeAsr(0);
                activity.session.setAdditionalTimeMaghreb(0);
                activity.session.setAdditionalTimeIsha(0);
            }
            else if (countryCode.equalsIgnoreCase("cz")){//czech republic
                //Czech
                activity.session.setAdditionalTimeFajer(0);
                activity.session.setAdditionalTimeSunrise(-3);
                activity.session.setAdditionalTimeDuhor(5);
                activity.session.setAdditionalTimeAsr(0);
                activity.session.setAdditionalTimeMaghreb(1);
                activity.session.setAdditionalTimeIsha(0);

            }

        }

        try {
            // Second alarm pass, now run after the new coordinates and offsets are in the session;
            // getFirstLoadHome is read again here rather than reused from the first pass.
            if (activity.session.getFirstLoadHome()) {
                WakefulBroadcasterReceiver receiver = new WakefulBroadcasterReceiver();
                receiver.cancelAllAlarm(activity);
                LoadingRequest.SendDailyBroadCast(activity);

            }
        } catch (Exception e) {
            // A failure here is swallowed too, so the refresh below is still posted.
            StringUtils.logException(e, new StringBuilder(), "", "LocExcM");
        }

        // The refresh is posted 300 ms later to the main thread, since this task runs on an
        // executor thread that has no Looper.
        new Handler(Looper.getMainLooper()).postDelayed(new LocationRefreshRunnable(activity), 300);
    }
}
