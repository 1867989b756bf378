/*
 * Abstract operator base whose only shown behaviour is reporting its type as GeodesicBuffer.
 */
package unnamed;

import com.esri.core.geometry.Operator;

public abstract class GeodesicBufferOperator extends Operator {

    @Override
    public Type getType()
    {
        return Type.GeodesicBuffer;
    }
}
