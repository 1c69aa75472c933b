/*
 * Merges entries from a SharedPreferences view into an existing Preferences set and returns a
 * frozen MutablePreferences. Only keys in keysToMigrate are taken, or every key when that list is
 * null. Keys already present in preferences are skipped, so existing values win. Each value is
 * stored under a key typed by its runtime class.
 */
package datastore

import enummap.MutablePreferences
import enummap.PreferenceKey
import enummap.Preferences
import prefkeys.stringSetKey
import sharedprefs.SharedPreferencesView

/**
 * Example: prefs {a=1, b=true} and preferences already holding a gives preferences plus b=true.
 */
internal val sharedPreferencesMigration: suspend (SharedPreferencesView, Preferences) -> MutablePreferences =
    { sharedPreferences, preferences ->
        val keys: List<String> = preferences.asMap().keys.map { it.name }
        sharedPreferences.prefs.all
            .filterKeys { key -> sharedPreferences.keysToMigrate?.contains(key) ?: true }
            .mapValues { (_, value) ->
                if (value is Set<*>) {
                    // Copies the set so the result does not share the instance returned by
                    // prefs.all.
                    value.toSet()
                } else {
                    value
                }
            }.filterNot { (key, _) ->
                keys.contains(key)
            }
            .let { map ->
                preferences.asMap()
                    .toMutableMap()
                    .let { MutablePreferences(it, false) }
                    .apply {
                        // A value whose type matches no branch is left out.
                        map.forEach { (key, value) ->
                            when (value) {
                                is Boolean -> this[PreferenceKey<Boolean>(key)] = value
                                is Float -> this[PreferenceKey<Float>(key)] = value
                                is Int -> this[PreferenceKey<Int>(key)] = value
                                is Long -> this[PreferenceKey<Long>(key)] = value
                                is String -> this[PreferenceKey<String>(key)] = value
                                is Set<*> -> {
                                    // Only the set itself is checked; its element type is not
                                    // checked at runtime.
                                    @Suppress("UNCHECKED_CAST")
                                    this[key.stringSetKey()] = value as Set<String>
                                }
                            }
                        }
                    }
                    // Frozen copy of the migrated preferences
                    .let { MutablePreferences(it.asMap().toMutableMap(), true) }
            }
    }
