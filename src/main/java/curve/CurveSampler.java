/*
 * Abstract contract: one method returns a double, and three fill arrays supplied by the caller.
 */
package curve;

abstract public class CurveSampler {

    public abstract double evaluate(double v, int i);

    public abstract void fillValues(double x2, double[] value);

    public abstract void fillFloatValues(double x2, float[] value);

    public abstract void fillSlopes(double x2, double[] value);
}
