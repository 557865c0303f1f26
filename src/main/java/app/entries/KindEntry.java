package app.entries;

/** A tag shown as a chip: its text and the colour of its kind. */
public final class KindEntry {
    private final String text;
    private final String color;

    public KindEntry(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public final String getText() {
        return text;
    }

    public final String getColor() {
        return color;
    }
}
