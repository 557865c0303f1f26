/*
 * Holds parallel key and value arrays plus a sampler. evaluate passes the position with a fixed
 * second argument of 0 and narrows the result to float.
 */
package curve;

import java.text.DecimalFormat;
import java.text.NumberFormat;

abstract public class SampledCurve {
    protected int[] keys = new int[10];
    protected float[] values = new float[10];
    private int count;
    private String label;
    protected CurveSampler evaluator;

    public float evaluate(float position) {
        return (float) evaluator.evaluate(position, 0);
    }

    public String toString() {
        String str = label;
        NumberFormat format = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            // Values print with at most two decimals, so 3.14159 shows as 3.14.
            str += "[" + keys[i] + " , " + format.format(values[i]) + "] ";
        }
        return str;
    }
}
