package level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import loading.LoadException;

/**
 * Reads level files and vets levels for the board. A level file is text, one item a line, other
 * lines ignored:
 * <pre>
 * shape levels/shape1.png      the ice (a PNG; pixels with alpha above 3 are ice)
 * shots 0 0 1 2 3              the shots in firing order
 * chance 20                    percent chance per turn of a coin tile
 * piece TYPE X Y               a mini placed on the ice, centre in shape pixels
 * tile TURN KIND X Y COUNT     a tile given at that turn, centre in board units
 * </pre>
 */
public class LevelLoader {

    public LevelData load(Context context, String path) throws LoadException {
        Bitmap shape = null;
        // These defaults stand when a line is absent, and a missing shape or shots line makes the
        // level unplayable.
        int[] types = new int[0];
        int chance = 0;
        List<LevelPiece> pieces = new ArrayList<>();
        List<LevelTile> entries = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(path)))) {
            for (String line; (line = in.readLine()) != null; ) {
                // Trimming first stops leading spaces from shifting the fields; a blank line
                // matches no keyword and falls to default.
                String[] f = line.trim().split("\\s+");
                switch (f[0]) {
                    case "shape":
                        // A later shape, shots or chance line replaces the earlier one, while
                        // piece and tile lines add up.
                        shape = readShape(context, f[1]);
                        break;
                    case "shots":
                        types = new int[f.length - 1];
                        for (int i = 1; i < f.length; i++) {
                            types[i - 1] = Integer.parseInt(f[i]);
                        }
                        break;
                    case "chance":
                        // Taken as written, with no check that it lies in 0..100.
                        chance = Integer.parseInt(f[1]);
                        break;
                    case "piece":
                        pieces.add(new LevelPiece(Integer.parseInt(f[1]), Float.parseFloat(f[2]), Float.parseFloat(f[3])));
                        break;
                    case "tile":
                        entries.add(new LevelTile(Integer.parseInt(f[1]), Integer.parseInt(f[2]),
                                Float.parseFloat(f[3]), Float.parseFloat(f[4]), Integer.parseInt(f[5])));
                        break;
                    default:
                }
            }
        } catch (IOException | NumberFormatException e) {
            // A bad number and an unreadable file both end the load, with the path in the message.
            throw new LoadException(path, e);
        }
        return new LevelData(shape, types, pieces, entries, chance);
    }

    private static Bitmap readShape(Context context, String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps the alpha channel, which decides which pixels are ice.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try (InputStream in = context.getAssets().open(path)) {
            // decodeStream returns null for data it cannot decode, and the level then counts as
            // not loaded.
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** A level can be played when it has its ice and at least one shot. */
    public boolean isPlayable(LevelData data) {
        return data.isLoaded() && data.getTypes().length > 0;
    }
}
