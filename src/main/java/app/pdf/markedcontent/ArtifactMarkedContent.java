/*
 * Wraps a PDF property-list dictionary, but only accepts one whose /Type entry equals OCG. Any
 * other type is rejected with IllegalArgumentException at construction. It exposes the /Name
 * string and appends it to the inherited toString, for example "... (name)".
 */
package app.pdf.markedcontent;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.PDPropertyList;

public class ArtifactMarkedContent extends PDPropertyList {
    public ArtifactMarkedContent(COSDictionary dict)
    {
        super(dict);

        COSBase tagName = dict.getDictionaryObject(COSName.TYPE);

        if (!tagName.equals(COSName.OCG))
        {
            throw new IllegalArgumentException("Provided dictionary is not of type '" + COSName.OCG + "'");
        }
    }

    public String getTypeName()
    {
        // Reads the dictionary's /Name as a string.
        return dict.getString(COSName.NAME);
    }

    @Override
    public String toString()
    {
        return super.toString() + " (" + getTypeName() + ")";
    }
}
