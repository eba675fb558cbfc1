// Stand-in for the address data of Google's Places server and of the device's geocoder: the small list of known
// addresses in stubs/places/addresses.tsv (read from the working directory, the project root), which both ShadowPlaces'
// client and ShadowGeocoderList answer from. A text matches an address when each of its words starts a word of the
// address ("Avenue Lou" finds "Avenue Louise 54, 1050 Brussels, Belgium"); a text the list lacks finds nothing.
package standin.places;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class AddressList {

    static final String FILE = "stubs/places/addresses.tsv";

    /** One known address. */
    static final class Entry {
        final String placeId, street, number, zip, city, countryCode;
        final double latitude, longitude;

        Entry(String placeId, String[] f) {
            this.placeId = placeId;
            street = f[0];
            number = f[1];
            zip = f[2];
            city = f[3];
            countryCode = f[4];
            latitude = Double.parseDouble(f[5]);
            longitude = Double.parseDouble(f[6]);
        }

        String primaryText() {
            return street + " " + number;
        }

        String secondaryText() {
            return zip + " " + city + ", " + new Locale("", countryCode).getDisplayCountry(Locale.ENGLISH);
        }

        String fullText() {
            return primaryText() + ", " + secondaryText();
        }
    }

    private AddressList() {
    }

    /** The listed addresses whose words the text's words start, in the list's order; none for a blank text. */
    static List<Entry> find(String text) {
        List<String> wanted = words(text);
        List<Entry> found = new ArrayList<>();
        if (wanted.isEmpty()) return found;
        for (Entry entry : read()) {
            List<String> have = words(entry.fullText());
            if (wanted.stream().allMatch(w -> have.stream().anyMatch(h -> h.startsWith(w)))) found.add(entry);
        }
        return found;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.removeIf(String::isEmpty);
        return words;
    }

    private static List<Entry> read() {
        try {
            List<Entry> entries = new ArrayList<>();
            List<String> lines = Files.readAllLines(Paths.get(FILE), StandardCharsets.UTF_8);
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);
                if (line.isBlank() || line.startsWith("#")) continue;
                entries.add(new Entry("standin-place-" + (i + 1), line.split("\t")));
            }
            return entries;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
