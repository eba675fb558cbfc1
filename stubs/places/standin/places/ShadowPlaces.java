// Stand-in for Google's Places server, which the Places SDK's client asks for address suggestions and which isn't
// reached here. Bound in robolectric.properties `shadows=` (which has Robolectric instrument the SDK's Places class),
// it makes Places.createClient hand back a client that answers what PlacesAddressAutocomplete calls,
// findAutocompletePredictions: the addresses of stubs/places/addresses.tsv that match the typed text (AddressList), on
// a thread of its own as the SDK's network call is; a text the list lacks gets no prediction. Other client calls
// aren't made by the app and throw.
package standin.places;

import android.content.Context;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Places.class)
public class ShadowPlaces {

    /** The server's side of the calls: one lookup after another; it ends while idle. */
    private static final ThreadPoolExecutor SERVER = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread thread = new Thread(r, "places-standin");
                thread.setDaemon(true);
                return thread;
            });

    @Implementation
    protected static synchronized PlacesClient createClient(Context context) {
        if (!Places.isInitialized()) throw new IllegalStateException("Places must be initialized first.");
        return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(),
                new Class<?>[] {PlacesClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "findAutocompletePredictions":
                            return Tasks.call(SERVER, () -> predictions((FindAutocompletePredictionsRequest) args[0]));
                        case "toString":
                            return "PlacesClient (stubs/places)";
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            throw new UnsupportedOperationException("PlacesClient." + method.getName() + " isn't stood in for");
                    }
                });
    }

    private static FindAutocompletePredictionsResponse predictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> found = AddressList.find(request.getQuery()).stream()
                .map(entry -> AutocompletePrediction.builder(entry.placeId)
                        .setPrimaryText(entry.primaryText())
                        .setSecondaryText(entry.secondaryText())
                        .setFullText(entry.fullText())
                        .build())
                .collect(Collectors.toList());
        return FindAutocompletePredictionsResponse.newInstance(found);
    }
}
