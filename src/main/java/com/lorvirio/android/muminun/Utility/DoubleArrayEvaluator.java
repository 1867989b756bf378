/*
 * Linear interpolator for double arrays used by property animations; each element is computed as
 * start + fraction * (end - start).
 */
package com.lorvirio.android.muminun.Utility;

import android.animation.TypeEvaluator;

// Use an evaluator to perform type interpolation
public class DoubleArrayEvaluator implements TypeEvaluator<double[]> {

    public double[] values;
    // Method is passed the current start & end values & a fraction
    // representing how much to interpolate between those values.
    // This calculates the current value & returns it as double[].
    public DoubleArrayEvaluator(double[] values){
        this.values = values;
    }
    public DoubleArrayEvaluator(){}

    @Override
    public double[] evaluate(float fraction, double[] startValue,
                             double[] endValue) {

        // When an array was given to the constructor, it is filled and returned on every call, so
        // callers that keep results must copy them; otherwise a fresh array the size of startValue
        // is made. Example: fraction 0.25, start {0,10} and end {4,30} give {1,15}.
        double[] values = this.values;
        if (values == null)
            values = new double[startValue.length];

        for (int c=0; c < values.length; c++){
            values[c] = startValue[c] + fraction * (endValue[c] - startValue[c]);
        }
        return values;
    }
}
