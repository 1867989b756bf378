/*
 * Orders Proximity2DResult objects by the ascending value of their c field; a NaN on either side
 * yields 1.
 */
package unnamed;

import com.esri.core.geometry.Proximity2DResult;

import java.util.Comparator;

public class ProximityDistanceComparator implements Comparator {
    @Override
    public int compare(Object cotaOne, Object cotaTwo) {

        double distOne = ((Proximity2DResult) cotaOne).c;
        double distTwo = ((Proximity2DResult) cotaTwo).c;

        return distOne < distTwo ? -1 :
                distOne == distTwo ? 0 : 1;
    }

}
