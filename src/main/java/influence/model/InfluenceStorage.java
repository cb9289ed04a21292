package influence.model;

import app.result.ResultCallback;

import java.util.List;
import java.util.Set;

/**
 * Declares storage operations for Outcome objects (load, save, delete, remove), for a set of
 * influence ids, for saving a notification with a count and an outcome, and for count-keyed
 * filtering and storing of values.
 */
public interface InfluenceStorage {
    List<Outcome> loadOutcomes();

    void deleteOutcome(Outcome outcome);

    void saveOutcome(Outcome outcome);

    Set<String> getInfluenceIds();
    void saveInfluenceIds(Set<String> notificationSet);

    void saveNotification(String notificationId, int count, Outcome outcome, ResultCallback resultcallback);

    void removeOutcome(Outcome outcome);

    List<InfluenceInfo> filterInfluences(String countKey,List<InfluenceInfo> influences);
    void storeValue(String countKey,String value);
}
