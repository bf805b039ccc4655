// A stand-in for the billing library's PricingPhases: the phases of a subscription offer.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The pricing phases (PricingPhase) of a subscription offer, in the order they follow each other.
 */
public final class PricingPhases {
    public final ArrayList phases = new ArrayList();

    public PricingPhases(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            this.phases.add(new PricingPhase(json.getJSONObject(i)));
        }
    }
}
