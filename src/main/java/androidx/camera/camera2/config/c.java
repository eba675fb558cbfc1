/*
 * Computes, on each invoke, either the context's CameraGraph or a map from each DeferrableSurface
 * to the StreamId of its stream; kind selects the branch. The map branch walks the context's map
 * of stream configs to surfaces. It looks each config up in the graph's stream graph and keeps
 * only the configs that resolve to a stream. The result is then passed through MapsKt.n.
 */
package androidx.camera.camera2.config;

import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.camera2.pipe.CameraStream;
import androidx.camera.camera2.pipe.StreamId;
import androidx.camera.camera2.pipe.graph.CameraGraphImpl;
import androidx.camera.camera2.pipe.graph.StreamGraphImpl;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class c implements Function0 {

    public final int n;
    public final UseCaseGraphContext o;

    public c(UseCaseGraphContext useCaseGraphContext, int kind) {
        this.n = kind;
        this.o = useCaseGraphContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        UseCaseGraphContext useCaseGraphContext = this.o;
        switch (n) {
            case 0:
                result = (CameraGraph) useCaseGraphContext.a.get();
                break;
            default:
                // A LinkedHashMap keeps entries in the source map's iteration order. If one
                // surface appears under two configs, the later StreamId overwrites the earlier
                // one.
                LinkedHashMap streamIds = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) useCaseGraphContext.d.get()).entrySet()) {
                    CameraStream.Config config = (CameraStream.Config) entry.getKey();
                    DeferrableSurface deferrableSurface = (DeferrableSurface) entry.getValue();
                    // The graph is cast to CameraGraphImpl to reach its stream graph, so this
                    // branch needs that implementation behind useCaseGraphContext.a().
                    StreamGraphImpl streamGraphImpl = ((CameraGraphImpl) ((CameraGraph) useCaseGraphContext.a()))
                            .p;
                    CameraStream cameraStream = (CameraStream) streamGraphImpl.o.get(config);
                    // Configs with no matching stream are skipped, so the result can hold fewer
                    // entries than the source map.
                    if (cameraStream != null) {
                        streamIds.put(deferrableSurface, new StreamId(cameraStream.a_2));
                    }
                }
                result = MapsKt.n((Map) streamIds);
                break;
        }
        return result;
    }
}
