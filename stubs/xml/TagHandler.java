package xml;

import org.xml.sax.Attributes;

/**
 * Stand-in for the 2D engine's XML tag callback: called once per start tag of its name.
 */
public interface TagHandler {
    void onTag(String name, Attributes attributes);
}
