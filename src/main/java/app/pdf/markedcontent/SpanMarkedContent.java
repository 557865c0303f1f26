package app.pdf.markedcontent;

import o3.d_2;
import o3.h_2;

public class SpanMarkedContent extends com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.b_2 {
    public SpanMarkedContent(d_2 dict) {
        super(dict);
        o3.b_2 tagName = dict.w(h_2.G8);
        if (!tagName.equals(h_2.G5)) {
            throw new IllegalArgumentException("Provided dictionary is not of type '" + h_2.G5 + "'");
        }
    }
}
