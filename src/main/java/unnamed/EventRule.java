/*
 * Holds rules parsed from a server JSON string in one static CopyOnWriteArraySet shared by the
 * process. setRules empties the set and then parses; each top-level key whose value is an object
 * with a non-empty "k" becomes a rule named by the key, with "k" split on commas and "v" kept as
 * text. getEventNames and getRuleSet return fresh sets built from the shared one. Every accessor
 * goes through CrashShield and returns null once this object or the class is marked crashed, or
 * when the read throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class EventRule {

    public static final EventRuleCompanion Companion = new EventRuleCompanion();

    public final String name;

    public final List<String> keParameters;

    public final String value;

    public static final class EventRuleCompanion {
        public final void setRules(String rulesFromServer) {
            try {
                // The set is cleared before parsing, so a string that is not valid JSON leaves no
                // rules at all, and the exception is dropped.
                EventRule.getAllRules().clear();
                parseRules(new JSONObject(rulesFromServer));
            } catch (JSONException j) {
                // ignore
            }
        }

        public final Set<String> getEventNames() {
            final Set<String> rules = new HashSet<>();
            for (EventRule eventRule : (Set<EventRule>) EventRule.getAllRules()) {
                rules.add(eventRule.getName());
            }
            return rules;
        }

        public final Set<EventRule> getRuleSet() {
            // A copy is returned, so changes by the caller do not reach the shared set.
            return new HashSet(EventRule.getAllRules());
        }

        public final void parseRules(JSONObject json) {
            final Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                final JSONObject json_rule = json.optJSONObject(key);
                // Keys whose value is not a JSON object are skipped.
                if (json_rule == null) {
                    continue;
                }
                // optString yields an empty string for a missing key, so a rule without "k" is
                // skipped, and one without "v" gets an empty value.
                final String k = json_rule.optString("k");
                final String v = json_rule.optString("v");
                if (k.length() == 0) {
                    continue;
                }
                EventRule.getAllRules().add(
                        new EventRule(key, StringsKt.split(k, new String[]{","}, false, 0), v));
            }
        }
    }

    public final String getName() {
        if (CrashShield.isCrashed(this)) {
            return null;
        } else {
            try {
                return name;
            } catch (Throwable t) {
                CrashShield.handleCrash(t, this);
            }
        }
        return null;
    }

    public final List<String> getKeParameters() {
        if (CrashShield.isCrashed(this)) {
            return null;
        } else {
            try {
                // Hands back a copy, so callers cannot change the rule's own list.
                return new ArrayList(keParameters);
            } catch (Throwable t) {
                CrashShield.handleCrash(t, this);
            }
        }
        return null;
    }

    public final String getValue() {
        if (CrashShield.isCrashed(this)) {
            return null;
        } else {
            try {
                return value;
            } catch (Throwable t) {
                CrashShield.handleCrash(t, this);
            }
        }
        return null;
    }

    public EventRule(String name, List<String> keParameters, String value) {
        this.name = name;
        this.value = value;
        this.keParameters = keParameters;
    }

    /**
     * A copy-on-write set lets iteration see a stable snapshot while setRules clears or adds.
     */
    public static final Set<EventRule> allRules =
            new CopyOnWriteArraySet<>();

    public static final Set getAllRules() {
        if (CrashShield.isCrashed(EventRule.class)) {
            return null;
        } else {
            try {
                return allRules;
            } catch (Throwable t) {
                CrashShield.handleCrash(t, EventRule.class);
            }
        }
        return null;
    }
}
