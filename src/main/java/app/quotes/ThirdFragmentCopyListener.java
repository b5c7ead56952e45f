/*
 * Passes each quote copied in OfficialDocAdapter to this fragment's ClipboardHelper, which
 * initBaseView creates before the adapter.
 */
package app.quotes;

public class ThirdFragmentCopyListener implements OfficialDocAdapter.OnCopyListener {
    public final ThirdOfficialDocFragment fragment;

    public ThirdFragmentCopyListener(ThirdOfficialDocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCopy(String str) {
        fragment.clipboardHelper.copyToClipboard(str);
    }
}
