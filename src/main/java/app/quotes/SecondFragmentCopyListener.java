/*
 * Passes each quote copied in OfficialDocAdapter to this fragment's ClipboardHelper, which
 * initBaseView creates before the adapter.
 */
package app.quotes;

public class SecondFragmentCopyListener implements OfficialDocAdapter.OnCopyListener {
    public final SecondOfficialDocFragment fragment;

    public SecondFragmentCopyListener(SecondOfficialDocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCopy(String str) {
        fragment.clipboardHelper.copyToClipboard(str);
    }
}
