// Stand-in for the device's geocoder (the platform's geocoding service behind android.location.Geocoder), which the
// JVM host lacks: Robolectric's own ShadowGeocoder answers nothing unless a test hands it addresses. This one, bound in
// robolectric.properties `shadows=` in its place, answers getFromLocationName, the list form and the listener form
// (API 33+), from stubs/places/addresses.tsv (AddressList): position, country code, city, street, number and zip of
// the listed addresses that match the text, at most maxResults; a text the list lacks finds none. The listener gets
// the result after the call has returned, as the device's does, through the main looper.
package standin.places;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class ShadowGeocoderList {

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        for (AddressList.Entry entry : AddressList.find(locationName)) {
            if (addresses.size() == maxResults) break;
            addresses.add(address(entry));
        }
        return addresses;
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, Geocoder.GeocodeListener listener) {
        List<Address> addresses = getFromLocationName(locationName, maxResults);
        new Handler(Looper.getMainLooper()).post(() -> listener.onGeocode(addresses));
    }

    private static Address address(AddressList.Entry entry) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, entry.fullText());
        address.setFeatureName(entry.number);
        address.setSubThoroughfare(entry.number);
        address.setThoroughfare(entry.street);
        address.setPostalCode(entry.zip);
        address.setLocality(entry.city);
        address.setCountryCode(entry.countryCode);
        address.setCountryName(new Locale("", entry.countryCode).getDisplayCountry(Locale.getDefault()));
        address.setLatitude(entry.latitude);
        address.setLongitude(entry.longitude);
        return address;
    }
}
