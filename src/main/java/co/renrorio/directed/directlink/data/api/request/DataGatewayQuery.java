/*
 * Builds the XML parameter block for a data gateway stored-procedure call. start() seeds user id,
 * session token, application id, app version and procedure name from the Session, all marked
 * STORED_PROCEDURE. Each chained parameter() call then appends one entry in call order, with a
 * type tag chosen by the overload. build() renders the block as a <ps> element holding one <p>
 * line per entry, giving name, type id, value and usage id. Entries are never merged or checked
 * for duplicates, so a repeated name is sent twice.
 */
package co.renrorio.directed.directlink.data.api.request;

import co.renrorio.directed.directlink.data.VersionProvider;
import co.renrorio.directed.directlink.data.model.Application;
import co.renrorio.directed.directlink.data.model.session.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DataGatewayQuery {

    /**
     * Wire names for the parameters. format() upper-cases every name with Locale.US, so these
     * already-upper-case values go out exactly as written.
     */
    public static final String PARAMETER_SYSTEM_TYPE = "SYSTEMTYPE";
    public static final String PARAMETER_THIRD_PARTY = "THIRDPARTY";
    public static final String PARAMETER_REGION = "COUNTRY";
    public static final String PARAMETER_LANGUAGE_ID = "LANGUAGEID";
    public static final String PARAMETER_LOCATION = "LOCATION";
    public static final String PARAMETER_ACCOUNT_TYPE = "ACCOUNTTYPE";
    public static final String PARAMETER_APPLICATION = "TOOL";
    public static final String PARAMETER_APPLICATION_VERSION = "TOOLVERSION";
    public static final String PARAMETER_APPLICATION_ID = "APPID";
    public static final String PARAMETER_REGION_ID = "COUNTRYID";
    public static final String PARAMETER_BRAND = "BRAND";
    public static final String PARAMETER_REP = "REP";
    public static final String PARAMETER_OPERATION_TYPE = "OPERATIONTYPE";
    public static final String PARAMETER_VEHICLE_ID = "VEHICLEID";
    public static final String PARAMETER_VEHICLE_MAKE_ID = "VEHICLEMAKEID";
    public static final String PARAMETER_VEHICLE_YEAR = "VEHICLEYEAR";
    public static final String PARAMETER_PRODUCT_LINE_GROUP_ID = "PRODUCTLINEGROUPID";
    public static final String PARAMETER_PRODUCT_LINE_ID = "PRODUCTLINEID";
    public static final String PARAMETER_RF_PRODUCT_LINE_ID = "RFPRODUCTLINEID";
    public static final String PARAMETER_PRODUCT_ID = "PRODUCTID";
    public static final String PARAMETER_PREVIOUS_INSTALLATION_ID = "AUTONUM";
    public static final String PARAMETER_PAGE_NUMBER = "PAGENUM";
    public static final String PARAMETER_ROW_COUNT_PER_PAGE = "ROWSPERPAGE";
    public static final String PARAMETER_PLATFORM_ID = "PLATFORMID";
    public static final String PARAMETER_FIRMWARE_ID = "FIRMWAREID";
    public static final String PARAMETER_RF_FIRMWARE_ID = "RFFIRMWAREID";
    public static final String PARAMETER_RF_ID = "RFID";
    public static final String PARAMETER_FIRMWARE_PREFIX = "FIRMWAREPREFIX";
    public static final String PARAMETER_FIRMWARE_NAME = "FIRMWARENAME";
    public static final String PARAMETER_PLATFORM_NAME = "PLATFORMNAME";
    public static final String PARAMETER_MESSAGE = "MESSAGE";
    public static final String PARAMETER_STACKTRACE = "STACKTRACE";
    public static final String PARAMETER_UPC = "UPC";
    public static final String PARAMETER_FLASHED = "FLASHED";
    public static final String PARAMETER_USED_RXT = "USEDRXT";
    public static final String PARAMETER_USED_RF = "USEDRF";
    public static final String PARAMETER_USED_BP_THIRD_PARTY = "USEDBPTHIRDPARTY";
    public static final String PARAMETER_USED_RSR = "USEDRSR";
    public static final String PARAMETER_USED_3X_LOCK_START = "USED3XLOCKSTART";
    public static final String PARAMETER_USED_SHOCK = "USEDSHOCK";
    public static final String PARAMETER_USED_THIRD_PARTY = "USEDTHIRDPARTY";
    public static final String PARAMETER_NGRF_REMOTE = "NGRFREMOTE";
    public static final String PARAMETER_KEY2GO_TYPE_ID = "KEY2GOTYPE";
    public static final String PARAMETER_KEY2GO_REQUEST = "REQUEST";
    public static final String PARAMETER_CACHE = "CACHE";
    public static final String PARAMETER_USER_ID = "USERID";
    public static final String PARAMETER_CHAT_ID = "CHATID";
    public static final String PARAMETER_TEMPERATURE_SENSOR = "TEMP";
    public static final String PARAMETER_CUSTOMER_ID = "CUSTOMERID";
    public static final String PARAMETER_VERSION_MAJOR = "MAJORVERSION";
    public static final String PARAMETER_VERSION_MINOR = "MINORVERSION";
    public static final String PARAMETER_VERSION_PATCH = "BUILDVERSION";
    public static final String PARAMETER_USED_MANUAL = "USEDMANUAL";
    public static final String PARAMETER_IP = "IP";
    public static final String PARAMETER_VIP = "VIP";

    public static final String PARAMETER_USED_D2DI = "USEDD2DI";
    public static final String PARAMETER_USED_MY_START = "USEDMYSTART";
    public static final String PARAMETER_USED_STANDARD = "USEDSTANDARD";

    public static final String PARAMETER_NVFS_VARIABLE_NAME = "NVFSVARIABLENAME";
    public static final String PARAMETER_TEMPSENSOR_VALUE = "TEMPSENS";
    public static final String PARAMETER_FLASHING_TYPE = "FLASHINGTYPE";
    public static final String PARAMETER_USED_SMARTSTART = "USEDSMARTSTART";

    public static final String PARAMETER_KIT_ID = "KITID";
    public static final String PARAMETER_KIT_DUMP = "KITDUMP";

    public static final String PARAMETER_FLASH_WRITE_FAIL_DETAILS = "WRITEFAILDETAILS";
    public static final String PARAMETER_FLASH_IS_WRITE_SUCCESS = "ISWRITESUCCESS";
    public static final String PARAMETER_FLASH_FW_FAIL_DETAILS = "FLASHFIRMWAREFAILDETAILS";

    public static final String PARAMETER_FAVORITE_DETAILS = "FAVORITEDETAILS";

    public static final String PARAMETER_HAS_PORT_FIVE = "HASPORTFIVE";
    public static final String PARAMETER_MODULE_ID = "MODULEID";
    public static final String PARAMETER_TRUST_VALUE = "TRUSTVALUE";
    public static final String PARAMETER_NVFS_VARIABLE_VALUE = "NVFSVARIABLEVALUE";
    public static final String PARAMETER_KEY2GO_JOB_ID = "JOBID";
    public static final String PARAMETER_VIN = "VIN";

    /**
     * These three are only added by the constructor, so callers cannot set the procedure name,
     * session id or version themselves.
     */
    private static final String PARAMETER_PROCEDURE = "NAME";
    private static final String PARAMETER_SESSION_ID = "SID";
    private static final String PARAMETER_VER = "VER";

    /**
     * Insertion order is output order, and the list only grows.
     */
    private List<Parameter> mParameters;

    public static DataGatewayQuery start(String procedure, Session session) {
        return new DataGatewayQuery(procedure, session);
    }

    private DataGatewayQuery(String procedure, Session session) {
        mParameters = new ArrayList<>();

        // session must be non-null, and these five entries always come before any parameter the
        // caller adds.
        parameter(PARAMETER_USER_ID, session.getUserId(), Usage.STORED_PROCEDURE)
                .parameter(PARAMETER_SESSION_ID, session.getToken(), Usage.STORED_PROCEDURE)
                .parameter(PARAMETER_APPLICATION, Application.ANDROID.getId(), Usage.STORED_PROCEDURE)
                .parameter(PARAMETER_VER, VersionProvider.getVersionName(), Usage.STORED_PROCEDURE)
                .parameter(PARAMETER_PROCEDURE, procedure, Usage.STORED_PROCEDURE);
    }

    /**
     * The int is written in decimal and tagged INTEGER, which is <t> 0.
     */
    public DataGatewayQuery parameter(String name, int value, Usage usage) {
        mParameters.add(new Parameter(name, Integer.toString(value), ParameterType.INTEGER, usage));
        return this;
    }

    /**
     * A null value survives escapeXml as null, and String.format renders it as the text "null"
     * inside <v>.
     */
    public DataGatewayQuery parameter(String name, String value, Usage usage) {
        mParameters.add(new Parameter(name, value, ParameterType.STRING, usage));
        return this;
    }

    /**
     * The two-argument overloads all default to Usage.INTERNAL, which is <sp> 0.
     */
    public DataGatewayQuery parameter(String name, String value) {
        return parameter(name, value, Usage.INTERNAL);
    }

    /**
     * Only a long argument picks this overload and tags the value LONG (<t> 3); an int literal
     * such as 5 goes to the int overload and is tagged INTEGER.
     */
    public DataGatewayQuery parameter(String name, long value) {
        return parameter(name, value, Usage.INTERNAL);
    }

    public DataGatewayQuery parameter(String name, long value, Usage usage) {
        mParameters.add(new Parameter(name, Long.toString(value), ParameterType.LONG, usage));
        return this;
    }

    /**
     * parameter("PAGENUM", 2) adds <p><i>PAGENUM</i><t>0</t><v>2</v><sp>0</sp></p>.
     */
    public DataGatewayQuery parameter(String name, int value) {
        return parameter(name, value, Usage.INTERNAL);
    }

    public DataGatewayQuery parameter(String name, boolean value) {
        return parameter(name, value, Usage.INTERNAL);
    }

    /**
     * Boolean.toString sends "true" or "false", tagged BOOLEAN (<t> 2).
     */
    public DataGatewayQuery parameter(String name, boolean value, Usage usage) {
        mParameters.add(new Parameter(name, Boolean.toString(value), ParameterType.BOOLEAN, usage));
        return this;
    }

    /**
     * build() renders from the current list each time, so the builder can still take parameters
     * and be built again. Two entries give "<ps>\n  <p>…</p>\n  <p>…</p>\n</ps>\n".
     */
    public String build() {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("<ps>");
        queryBuilder.append("\n");

        for (Parameter parameter : mParameters) {
            queryBuilder.append("  ");
            queryBuilder.append(parameter.format());
            queryBuilder.append("\n");
        }

        queryBuilder.append("</ps>");
        queryBuilder.append("\n");

        return queryBuilder.toString();
    }

    /**
     * The <t> number comes from mId and not from ordinal(), so the ids stay fixed even if the
     * constants move.
     */
    private enum ParameterType {

        INTEGER(0), STRING(1), BOOLEAN(2), LONG(3);

        private final int mId;

        ParameterType(int id) {
            mId = id;
        }

        int getId() {
            return mId;
        }

    }

    /**
     * Sent as <sp>. The stored-procedure usage is 1 and the combined usage is 2, and callers pick
     * one through the three-argument overloads.
     */
    public enum Usage {

        INTERNAL(0),
        STORED_PROCEDURE(1),
        INTERNAL_AND_STORED_PROCEDURE(2);

        private final int mId;

        Usage(int id) {
            mId = id;
        }

        int getId() {
            return mId;
        }

    }

    /**
     * One entry holding its name, its value already turned into text, its type tag and its usage.
     */
    private static class Parameter {

        private String mName;
        private String mValue;
        private ParameterType mType;
        private Usage mUsage;

        protected Parameter(String name, String value, ParameterType type, Usage usage) {
            mName = name;
            mValue = value;
            mType = type;
            mUsage = usage;
        }

        /**
         * Both name and value are escaped, and name must be non-null because it is upper-cased
         * first. Locale.US keeps the upper-casing of "i" independent of the device locale. For
         * example, name "vin" with STRING value "A&B" and INTERNAL usage gives
         * <p><i>VIN</i><t>1</t><v>A&amp;B</v><sp>0</sp></p>.
         */
        public String format() {
            return String.format(Locale.US, "<p><i>%s</i><t>%d</t><v>%s</v><sp>%d</sp></p>",
                    escapeXml(mName.toUpperCase(Locale.US)), mType.getId(), escapeXml(mValue), mUsage.getId()
            );
        }

        /**
         * Replaces the five XML special characters, so "A<B" becomes "A&lt;B". A null input is
         * returned as null.
         */
        private static String escapeXml(String text) {
            if (text == null) {
                return null;
            }

            StringBuilder escaped = new StringBuilder(text.length());
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                switch (c) {
                    case '&': escaped.append("&amp;"); break;
                    case '<': escaped.append("&lt;"); break;
                    case '>': escaped.append("&gt;"); break;
                    case '"': escaped.append("&quot;"); break;
                    case '\'': escaped.append("&apos;"); break;
                    // Every other character, non-ASCII included, is copied unchanged.
                    default: escaped.append(c);
                }
            }
            return escaped.toString();
        }

    }

}
