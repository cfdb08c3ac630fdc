package co.renrorio.directardware.ngmm.flashing;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A firmware image as Intel-HEX text, one record a line. The server sends it as the "Content"
 * field; the lines are split on first use, since Gson does not call the constructor.
 */
public class FirmwareBlob {

    @SerializedName("Content")
    private String mContent;

    private transient List<String> mLines;

    public FirmwareBlob(String content) {
        mContent = content;
    }

    public List<String> getLines() {
        if (mLines == null) {
            mLines = Lists.newArrayList(Splitter.onPattern("\r?\n").trimResults().omitEmptyStrings()
                    .split(mContent == null ? "" : mContent));
        }
        return mLines;
    }

    public int getLineCount() {
        return getLines().size();
    }
}
