package xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import android.content.Context;

import util.StreamUtils;

/**
 * Stand-in for the 2D engine's XML asset loader: parses an asset with the platform's SAX parser
 * and hands each start tag to the handler registered for its name; other tags are skipped.
 */
public class XmlLoader {
    private final Map<String, TagHandler> handlers = new HashMap<>();

    public void registerHandler(String tag, TagHandler handler) {
        handlers.put(tag, handler);
    }

    public void load(Context context, String path) throws IOException {
        InputStream in = context.getAssets().open(path);
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.newSAXParser().parse(in, new DefaultHandler() {
                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) {
                    TagHandler handler = handlers.get(localName);
                    if (handler != null) {
                        handler.onTag(localName, attributes);
                    }
                }
            });
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException(e);
        } finally {
            StreamUtils.close(in);
        }
    }
}
