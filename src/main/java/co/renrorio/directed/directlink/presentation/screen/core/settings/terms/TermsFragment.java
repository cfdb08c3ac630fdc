/*
 * Displays the terms screen, whose only dynamic part is a welcome paragraph styled locally. The
 * title and body strings are joined, and the title portion is enlarged, coloured and made bold
 * before the result is set on one TextView. The presenter is injected from the host's
 * CoreComponent in onCreate and receives the view only after the welcome text is in place.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.terms;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import javax.inject.Inject;

public class TermsFragment extends BaseFragment<TermsPresenter> implements TermsView {
    @Inject
    TermsPresenter mPresenter;

    @BindView(R.id.terms_text_welcome)
    TextView mTextWelcome;

    public TermsFragment() {
        // Retained across configuration changes, so the injected presenter survives along with the
        // fragment.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CoreComponent coreComponent = getComponent(CoreComponent.class);
        coreComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_terms, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateWelcomeSection();
        mPresenter.onViewCreated(this);
    }

    @Override
    protected TermsPresenter getPresenter() {
        return mPresenter;
    }

    private void populateWelcomeSection() {
        // Both strings come from resources, so they follow the device locale.
        final String title = getString(R.string.terms_subtitle_welcome);
        final String text = getString(R.string.terms_text_welcome);
        mTextWelcome.setText(createWelcomeSectionSpannableString(title, text));
    }

    private SpannableString createWelcomeSectionSpannableString(String title, String text) {
        // Example: the title "Welcome" (7 chars) and the text "Hi" give "Welcome Hi"; the spans
        // cover indices 0 to 7, so the joining space and the body stay plain.
        final int titleLength = title.length();
        final String wholeString = title + " " + text;
        final SpannableString spannableString = new SpannableString(wholeString);
        return styleWelcomeSectionTitle(spannableString, 0, titleLength);
    }

    private SpannableString styleWelcomeSectionTitle(SpannableString spannableString, int start,
                                                     int end) {
        final ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(context(), R.color.text));

        // Three spans are needed because each span class carries one attribute: double relative
        // size, the text colour resource, and bold style, all over the same title range.
        spannableString.setSpan(new RelativeSizeSpan(2f), start, end, 0);
        spannableString.setSpan(foregroundColorSpan, start, end, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

        return spannableString;
    }
}
