/*
 * Passes each quote copied in OfficialDocAdapter to the fragment's ClipboardHelper, which
 * initBaseView creates before the adapter.
 */
package app.quotes;

public class FirstFragmentCopyListener implements OfficialDocAdapter.OnCopyListener {
    public final FirstOfficialDocFragment fragment;

    public FirstFragmentCopyListener(FirstOfficialDocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCopy(String str) {
        fragment.clipboardHelper.copyToClipboard(str);
    }
}
