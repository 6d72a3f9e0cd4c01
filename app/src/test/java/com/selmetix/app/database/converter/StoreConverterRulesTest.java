/*
 * Checks that the store's column converters give back what they were given. Local date-times must
 * keep their fractions of a second. Every login type must map to its own text and back. Location
 * types are stored by their id, and unknown or null text reads as UNKNOWN. Optimisation types are
 * read from JSON, and a missing element falls back to MANUAL.
 */
package com.selmetix.app.database.converter;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.selmetix.app.database.converter.optimization.OptimizationTypeConverter;
import com.selmetix.app.model.group.groupdata.LocationType;
import com.selmetix.app.model.optimization.OptimizationType;
import com.selmetix.app.model.user.LoginType;

import java.lang.reflect.Type;

import org.junit.Test;
import org.threeten.bp.LocalDateTime;

/**
 * How the store writes values into its columns and reads them back.
 */
public class StoreConverterRulesTest {

    @Test
    public void localTimesComeBackAsWritten() {
        LocalDateTimeConverter converter = new LocalDateTimeConverter();
        LocalDateTime time = LocalDateTime.of(2023, 7, 14, 23, 59, 58, 123_000_000);
        // Writing a time and reading it back must keep the 123 ms part, so the stored form holds
        // fractions of a second; a null time writes as null.
        assertEquals(time, converter.getModelValue(converter.getDBValue(time)));
        assertEquals(null, converter.getDBValue(null));
    }

    @Test
    public void eachLoginTypeIsStoredUnderItsOwnText() {
        RoomEnumConverters converters = new RoomEnumConverters();
        for (LoginType type : LoginType.values()) {
            // getLoginType is overloaded both ways, enum to stored text and text to enum, so every
            // value surviving the round trip means no two types share a text.
            assertEquals(type, converters.getLoginType(converters.getLoginType(type)));
        }
        // The companion's lookup by text is checked on its own: this key reads as EMAIL.
        assertEquals(LoginType.EMAIL, LoginType.Companion.getLoginType("AUTH_EMAIL_TYPE"));
    }

    @Test
    public void locationTypesAreStoredByIdAndUnknownTextReadsAsUnknown() {
        LocationTypeConverter converter = new LocationTypeConverter();
        // A location type is written as its lower-case id, and that same id reads back to the
        // type.
        assertEquals("home", converter.getLocationType(LocationType.HOME));
        assertEquals(LocationType.HOME, converter.getLocationType("home"));
        // Text that matches no id, and null text, both read as UNKNOWN instead of failing; the
        // cast picks the String overload.
        assertEquals(LocationType.UNKNOWN, converter.getLocationType("castle"));
        assertEquals(LocationType.UNKNOWN, converter.getLocationType((String) null));
    }

    @Test
    public void identifierTypesReadFromJsonFallBackWhenTheValueIsMissing() {
        OptimizationTypeConverter converter = new OptimizationTypeConverter();
        // This context turns everything into null, so any result below comes only from the
        // converter's own handling of the element.
        JsonDeserializationContext context = new JsonDeserializationContext() {
            @Override
            public <T> T deserialize(JsonElement json, Type typeOfT) {
                return null;
            }
        };
        assertEquals(OptimizationType.SMART_AUTO_MODE, converter.deserialize(new JsonPrimitive("pd-1"), OptimizationType.class, context));
        // A null element is not an error: it falls back to MANUAL.
        assertEquals(OptimizationType.MANUAL, converter.deserialize(null, OptimizationType.class, context));
    }
}
