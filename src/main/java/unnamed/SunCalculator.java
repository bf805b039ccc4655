/*
 * Computes the sun's elevation above an observer's horizon for a set latitude and longitude, and
 * scans a time window hour by hour for sunrise, sunset, the highest point and the lowest point.
 * calculateSunTimes samples elevationAt at one-hour steps from dateTime and fits a quadratic
 * through each three consecutive samples to find crossings and extrema, then refines the extrema
 * with MathUtil.refine. setLocation must run before any elevation is computed, and dateTime and
 * offset must be non-null before a scan; the setters return this for chaining.
 */
package unnamed;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Objects;

public final class SunCalculator implements Cloneable {
    /**
     * Subtracted from the computed elevation as a threshold; when refraction is set, it instead
     * feeds the horizon correction.
     */
    public double altitude;
    public ZonedDateTime dateTime;
    /**
     * When true, the scan direction flips relative to the offset's own sign.
     */
    public boolean negative;
    /**
     * Length of the scan window measured from dateTime.
     */
    public Duration offset;
    /**
     * Non-null enables the horizon correction and scales the solar-disc term in elevationAt.
     */
    public Double refraction;

    public Double latitude;
    public Double longitude;

    /**
     * Sets the geospatial location.
     *
     * @param latitude  latitude in degrees, from -90 to 90
     * @param longitude longitude in degrees, from -180 to 180
     */
    public final void setLocation(double latitude, double longitude) {
        // Latitude is stored before longitude is checked, so a bad longitude throws after latitude
        // has already changed.
        if (latitude < -90.0 || latitude > 90.0) {
            throw new IllegalArgumentException(
                    "Latitude out of range, " + -90.0 + " <= " + latitude + " <= " + 90.0);
        }
        this.latitude = latitude;

        if (longitude < -180.0 || longitude > 180.0) {
            throw new IllegalArgumentException(
                    "Longitude out of range, " + -180.0 + " <= " + longitude + " <= " + 180.0);
        }
        this.longitude = longitude;
    }

    /**
     * Calculates the sun's elevation at the given instant, relative to the configured altitude.
     *
     * @param instant the point in time
     * @return the elevation in radians
     */
    public final double elevationAt(AstroTime instant) {
        Double latitude = this.latitude;
        if (latitude != null) {
            double latitudeRad = Math.toRadians(latitude);
            Double longitude = this.longitude;
            if (longitude != null) {
                double longitudeRad = Math.toRadians(longitude);
                // T counts Julian centuries from MJD 51544.5, the J2000 epoch.
                double T = (instant.modifiedJulianDate - 51544.5) / 36525.0;
                // Mean obliquity in degrees; the bracketed polynomial is in arcseconds, hence the
                // division by 3600, and at T = 0 it is 23.43929111 degrees.
                double obliquity = Math.toRadians(23.43929111 - ((0.00059 - 0.001813 * T) * T + 46.815) * T / 3600.0);
                double sin = Math.sin(obliquity);
                double cos = Math.cos(obliquity);
                double[] rotationX = {1.0, 0.0, 0.0, 0.0, cos, sin, 0.0, -sin, cos};

                // transpose of the rotation about the x axis
                Matrix3x3 rotation = new Matrix3x3();
                // Writes values[row*3+column] from rotationX[column*3+row], a transpose: entry (1,
                // 2) takes rotationX[7], which is -sin.
                for (int row = 0; row < 3; row++) {
                    int column = 0;
                    while (column < 3) {
                        if (column >= 0 && column <= 2 && row >= 0 && row <= 2) {
                            double value = rotationX[column * 3 + row];
                            if (row >= 0 && row <= 2 && column >= 0 && column <= 2) {
                                rotation.values[row * 3 + column] = value;
                                column++;
                                continue;
                            }
                            Logger2.error(TextUtil.concat(row, column, "row/column out of range: ", ":"));
                            return 0.0;
                        }
                        Logger2.error(TextUtil.concat(column, row, "row/column out of range: ", ":"));
                        return 0.0;
                    }
                }

                double t = (instant.modifiedJulianDate - 51544.5) / 36525.0;
                // g is the mean anomaly: the fractional part of revolutions, times 2π.
                double g = (99.997361 * t + 0.993133) % 1.0 * 6.283185307179586;
                // Arcsecond terms (6893·sin g, 72·sin 2g, 6191.2·t) are divided by 1,296,000, the
                // arcseconds in a turn, and added to the mean longitude in turns.
                double center = Math.sin(g) * 6893.0;
                double L = ((t * 6191.2 + (Math.sin(g * 2.0) * 72.0 + center)) / 1.296E06
                        + (g / 6.283185307179586 + 0.7859453)) % 1.0 * 6.283185307179586;
                // Distance in km: 149,598,000 scaled by 1 − 0.016718·cos of the year phase counted
                // from day 5, so day 5 gives about 147.1 million km.
                double R = (1.0 - Math.cos((instant.dateTime.getDayOfYear() - 5.0) / 365.256363 % 1.0 * 6.283185307179586) * 0.016718)
                        * 1.49598E08;

                // Ecliptic point (longitude L, latitude 0, distance R) rotated by the transposed
                // matrix.
                PolarVector sunVector = rotation.apply(PolarVector.fromSpherical(L, 0.0, R));

                double JDE = instant.modifiedJulianDate;
                double floor = Math.floor(JDE);
                double U = (JDE - 51544.5) / 36525.0;
                // local mean sidereal time in radians
                double siderealTime = ((0.093104 - 6.2e-06 * U) * U * U + ((JDE - floor) * 86400.0 * 1.0027379093
                        + ((floor - 51544.5) / 36525.0 * 8.640184812866E06 + 24110.54841))) % 86400.0
                        * 7.27220521664304e-05 + longitudeRad;

                // lazily computed azimuthal angle of the sun vector
                AdminPolicyHolder polar = sunVector.polar;
                double phi;
                // phi is cached on the polar holder under its lock. It is zero when x and y are
                // both zero, otherwise atan2(y, x) moved into [0, 2π), so -π/2 becomes 3π/2.
                synchronized (polar) {
                    if ((Double) polar.cachedAngle == null) {
                        Double angle;
                        if (MathUtil.isZero(((PolarVector) polar.vector).x) && MathUtil.isZero(((PolarVector) polar.vector).y)) {
                            angle = 0.0;
                            polar.cachedAngle = angle;
                        } else {
                            PolarVector vector = (PolarVector) polar.vector;
                            angle = Math.atan2(vector.y, vector.x);
                            polar.cachedAngle = angle;
                        }
                        if (angle < 0.0) {
                            polar.cachedAngle = (Double) polar.cachedAngle + 6.283185307179586;
                        }
                    }
                    phi = (Double) polar.cachedAngle;
                }

                double sunTheta = sunVector.elevationAngle();
                double sunR = sunVector.radius();

                // geocentric zenith
                double colatitude = 1.5707963267948966 - latitudeRad;
                double sin1 = Math.sin(colatitude);
                double cos1 = Math.cos(colatitude);
                // Builds the hour-angle vector (sidereal time minus phi, with the sun's elevation
                // angle and distance) and rotates it about the y axis by the colatitude.
                PolarVector hourAngle = new Matrix3x3(
                        cos1, 0.0, -sin1,
                        0.0, 1.0, 0.0,
                        sin1, 0.0, cos1
                ).apply(PolarVector.fromSpherical(siderealTime - phi, sunTheta, sunR));

                double altitude = this.altitude;
                if (refraction != null) {
                    // Without refraction, the altitude field itself is the threshold. With it, a
                    // term is subtracted from altitude: 0 for negative altitude, the fixed
                    // constant at zero, otherwise the tan-based expression.
                    double horizonDip = altitude - (altitude < 0.0 ? 0.0
                            : MathUtil.isZero(altitude) ? 0.010029108029789619
                            : 3.141592653589793 / (Math.tan(Math.toRadians(7.31 / (4.4 + altitude) + altitude)) * 10800.0));
                    // Adds asin(6371 / distance), Earth's radius in km over the distance.
                    double parallax = Math.asin(6371.0 / hourAngle.radius()) - 0.0 + horizonDip;
                    double refractionValue = refraction;
                    // Subtracts asin(695700 / distance), the solar radius in km over the distance,
                    // times refraction.
                    altitude = parallax - Math.asin(695700.0 / hourAngle.radius()) * refractionValue;
                }
                // Zero here marks the sun crossing the chosen threshold, which calculateSunTimes
                // treats as the horizon.
                return hourAngle.elevationAngle() - altitude;
            }
            // A missing coordinate is reported and yields 0.0; calculateSunTimes checks both
            // coordinates before sampling.
            ErrorReporter.report("longitude is not set");
            return 0.0;
        }
        ErrorReporter.report("latitude is not set");
        return 0.0;
    }

    /**
     * Scans hour by hour for sunrise, sunset, transit and nadir within the configured window.
     *
     * @return the calculated times, or {@code null} if no location is set
     */
    public final SunTimes calculateSunTimes() {
        if (latitude == null || longitude == null) {
            Logger2.error("Geolocation is missing.");
            return null;
        }

        AstroTime instant = new AstroTime(dateTime);
        boolean negativeFlag = this.negative;
        boolean offsetNegative = this.offset.isNegative();
        Duration duration = this.offset;
        // The effective offset has the offset's magnitude and a sign chosen by negative. For
        // example, negative = true with +1 day gives −1 day, so the scan runs backwards; a zero
        // offset never does.
        boolean backwards = (negativeFlag != offsetNegative ? duration.negated() : duration).isNegative();
        boolean inverted = this.negative;

        int step;
        double startTime, endTime;
        // Window bounds are in hours. Forward scans run 0..h with step 1, and backward scans run
        // −h..0 with step −1; a one-day forward offset gives endTime 24.
        if (backwards) {
            boolean durationNegative = this.offset.isNegative();
            Duration window = this.offset;
            startTime = (inverted != durationNegative ? window.negated() : window).toMillis() / 3.6E06;
            step = -1;
            endTime = 0.0;
        } else {
            boolean durationNegative = this.offset.isNegative();
            Duration window = this.offset;
            endTime = (inverted != durationNegative ? window.negated() : window).toMillis() / 3.6E06;
            step = 1;
            startTime = 0.0;
        }

        // Integer loop bounds enclose the window: startTime −24.0 gives minHour −24, and endTime
        // 24.0 gives maxHour 24.
        int minHour = (int) Math.floor(startTime);
        int maxHour = (int) Math.ceil(endTime);

        // Samples at hours −1, 0 and +1 form the first sliding window for the quadratic fit.
        double startValue = elevationAt(instant.plusHours(-1.0));
        double middleValue = elevationAt(instant.plusHours(0.0));
        double endValue = elevationAt(instant.plusHours(1.0));

        Double riseTime = null;
        Double setTime = null;
        Double culminationTime = null;
        Double nadirTime = null;

        int hour = 0;
        boolean alwaysUp, alwaysDown;
        // The sample at hour 0 seeds always-up or always-down; a found rise clears alwaysDown and
        // a found set clears alwaysUp.
        if (middleValue > 0.0) {
            alwaysDown = false;
            alwaysUp = true;
        } else {
            alwaysUp = false;
            alwaysDown = true;
        }

        while (hour <= maxHour && hour >= minHour) {
            // Roots and extremumX are offsets added to hour to give event times.
            QuadraticFit q = new QuadraticFit(startValue, middleValue, endValue);
            double x = q.root2;
            double root1 = q.root1;
            int rootCount = q.rootCount;

            // With one root, root1 is used unless it is below −1. A negative first sample means a
            // rise, otherwise a set, and only the first crossing inside [startTime, endTime) is
            // kept.
            if (rootCount == 1) {
                if (!(root1 < -1.0)) {
                    x = root1;
                }
                double time = x + hour;
                if (startValue < 0.0) {
                    if (riseTime == null && time >= startTime && time < endTime) {
                        riseTime = time;
                        alwaysDown = false;
                    }
                } else if (setTime == null && time >= startTime && time < endTime) {
                    setTime = time;
                    alwaysUp = false;
                }
            } else if (rootCount == 2) {
                double extremumY = q.extremumY;
                if (riseTime == null) {
                    double time = hour + (!(extremumY < 0.0) && !(root1 < -1.0) ? root1 : x);
                    if (time >= startTime && time < endTime) {
                        riseTime = time;
                        alwaysDown = false;
                    }
                }
                if (setTime == null) {
                    double hourValue = hour;
                    if (extremumY < 0.0 && !(root1 < -1.0)) {
                        x = root1;
                    }
                    double time = hourValue + x;
                    if (time >= startTime && time < endTime) {
                        setTime = time;
                        alwaysUp = false;
                    }
                }
            }

            double extremumX = q.extremumX;
            // An extremum within one hour of the centre sample is kept once, as culmination for a
            // maximum or nadir for a minimum, if it lies on the scan's side of hour 0.
            if (Math.abs(extremumX) <= 1.0) {
                double time = extremumX + hour;
                if (step > 0 ? time >= 0.0 : time <= 0.0) {
                    if (q.maximum) {
                        if (culminationTime == null) {
                            culminationTime = time;
                        }
                    } else if (nadirTime == null) {
                        nadirTime = time;
                    }
                }
            }

            // Scanning stops early once all four events are found.
            if (riseTime != null && setTime != null && culminationTime != null && nadirTime != null) {
                break;
            }

            hour += step;
            double hourValue = hour;
            // The window slides one hour in the step's direction, reusing two samples, so each
            // step costs one elevationAt call.
            if (step > 0) {
                double next = elevationAt(instant.plusHours(hourValue + 1.0));
                startValue = middleValue;
                middleValue = endValue;
                endValue = next;
            } else {
                double next = elevationAt(instant.plusHours(hourValue - 1.0));
                endValue = middleValue;
                middleValue = startValue;
                startValue = next;
            }
        }

        // refine the extremum estimates within two hours around them
        if (culminationTime != null) {
            // The estimate is refined over ±2 hours, with flag 0 and condition 10, and dropped if
            // the refined time leaves [startTime, endTime).
            double estimate = culminationTime;
            ElevationFunction function = new ElevationFunction(this, instant, (byte) 0);
            double lower = estimate - 2.0;
            double upper = estimate + 2.0;
            double refined = MathUtil.refine(lower, upper, (Double) function.apply(lower), (Double) function.apply(upper), 14, function, new SearchCondition((byte) 10));
            culminationTime = refined;
            if (refined < startTime || refined >= endTime) {
                culminationTime = null;
            }
        }

        if (nadirTime != null) {
            // Same refinement for the minimum, with flag 1 and condition 11.
            double estimate = nadirTime;
            ElevationFunction function = new ElevationFunction(this, instant, (byte) 1);
            double lower = estimate - 2.0;
            double upper = estimate + 2.0;
            double refined = MathUtil.refine(lower, upper, (Double) function.apply(lower), (Double) function.apply(upper), 14, function, new SearchCondition((byte) 11));
            nadirTime = refined;
            if (refined < startTime || refined >= endTime) {
                nadirTime = null;
            }
        }

        // Hour offsets are added to the starting instant to give date-times; events not found stay
        // null.
        return new SunTimes(
                riseTime != null ? instant.plusHours(riseTime.doubleValue()).dateTime : null,
                setTime != null ? instant.plusHours(setTime.doubleValue()).dateTime : null,
                culminationTime != null ? instant.plusHours(culminationTime.doubleValue()).dateTime : null,
                nadirTime != null ? instant.plusHours(nadirTime.doubleValue()).dateTime : null,
                alwaysUp, alwaysDown);
    }

    /**
     * Keeps the current zone and moves to midnight of the date; dateTime must already be non-null.
     */
    public final SunCalculator setDate(LocalDate date) {
        Objects.requireNonNull(date, "date");
        ZonedDateTime aux = ZonedDateTime.of(date, LocalTime.MIDNIGHT, dateTime.getZone());
        Objects.requireNonNull(aux, "dateTime");
        this.dateTime = aux;
        return this;
    }

    /**
     * One day is positive, so negative keeps its prior value and the window is 24 hours.
     */
    public final SunCalculator setOneDay() {
        var duration = Duration.ofDays(1);
        Objects.requireNonNull(duration, "duration");
        this.offset = duration;
        if (duration.isNegative()) {
            this.negative = true;
        }
        return this;
    }

    /**
     * Keeps the wall-clock time and changes only the zone, so the instant shifts by the zone
     * difference.
     */
    public final SunCalculator setZone(ZoneId zone) {
        Objects.requireNonNull(zone, "");
        ZonedDateTime aux = dateTime.withZoneSameLocal(zone);
        Objects.requireNonNull(aux, "dateTime");
        this.dateTime = aux;
        return this;
    }
}
