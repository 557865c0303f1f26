package app.pdf.markedcontent;

import o3.d_2;
import o3.h_2;

public class ArtifactMarkedContent extends com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.b_2 {
    public ArtifactMarkedContent(d_2 dict)
    {
        super(dict);

        o3.b_2 tagName = dict.w(h_2.G8);

        if (!tagName.equals(h_2.E5))
        {
            throw new IllegalArgumentException("Provided dictionary is not of type '" + h_2.E5 + "'");
        }
    }

    public String getTypeName()
    {
        return app.ui.layouts.C(h_2.o5);
    }

    @Override
    public String toString()
    {
        return super.toString() + " (" + getTypeName() + ")";
    }
}
