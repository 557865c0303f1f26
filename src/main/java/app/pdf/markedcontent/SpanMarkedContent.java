/*
 * Wraps a PDF property-list dictionary and accepts only one whose /Type entry equals OCMD. Any
 * other type makes the constructor throw IllegalArgumentException after the superclass has stored
 * the dictionary.
 */
package app.pdf.markedcontent;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.PDPropertyList;

public class SpanMarkedContent extends PDPropertyList {
    public SpanMarkedContent(COSDictionary dict) {
        super(dict);
        COSBase tagName = dict.getDictionaryObject(COSName.TYPE);
        if (!tagName.equals(COSName.OCMD)) {
            throw new IllegalArgumentException("Provided dictionary is not of type '" + COSName.OCMD + "'");
        }
    }
}
