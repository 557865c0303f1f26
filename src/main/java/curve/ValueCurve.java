/*
 * Pairs an evaluator with a list of index/value samples. evaluate forwards the float position and
 * narrows the double result to float. toString appends one bracketed pair per sample, in list
 * order, after the label.
 */
package curve;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

abstract public class ValueCurve {
    private String mLabel;
    private ValueCurve.Evaluator mEvaluator;
    private int mCount = 0;
    private String mSuffix = null;

    static class Sample {
        int index;
        float value;
    }

    ArrayList<ValueCurve.Sample> mSamples = new ArrayList<ValueCurve.Sample>();
    public int size = 0;

    public float evaluate(float position) {
        return (float) mEvaluator.evaluate(position);
    }

    public String toString() {
        String str = mLabel;
        NumberFormat format = new DecimalFormat("##.##");
        for (ValueCurve.Sample sample : mSamples) {
            // A sample with index 3 and value 2.0 prints as "[3 , 2] ".
            str += "[" + sample.index + " , " + format.format(sample.value) + "] ";
        }
        return str;
    }

    static class Evaluator {
        public double evaluate(float x) {
            throw null;
        }
    }
}
