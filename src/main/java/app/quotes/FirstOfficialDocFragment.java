/*
 * Lists the quotes for one document name in a RecyclerView and copies a quote to the clipboard
 * when its copy button is tapped. initBaseView reads the name and security value from the
 * arguments, builds the ClipboardHelper and attaches an OfficialDocAdapter over an empty list. It
 * then swaps in the list from QuoteBanner.getQuotes(docName) through setItems.
 */
package app.quotes;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.educationofficialdoc.ui.R;
import com.raldator.zh.bafenyilib.base.BFYBaseFragment;

import clipboard.ClipboardHelper;

import java.util.ArrayList;
import java.util.List;

public class FirstOfficialDocFragment extends BFYBaseFragment {

    public RecyclerView recyclerView;
    public OfficialDocAdapter adapter;
    public ClipboardHelper clipboardHelper;
    public String docName = "", securityValue = "";
    public List<String> docList = new ArrayList<>();

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    public void scrollToTop() {
        if (!isAdded()) return;
        recyclerView.scrollToPosition(0);
    }

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_education_official_doc;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        // The RecyclerView is looked up through the activity, not through this fragment's own
        // view.
        recyclerView = requireActivity().findViewById(R.id.rv_edu_official_doc);
        // Without arguments, both strings stay empty. With arguments but a missing key,
        // Bundle.getString gives null.
        if (getArguments() != null) {
            docName = getArguments().getString("name");
            securityValue = getArguments().getString("security");
        }
        clipboardHelper = new ClipboardHelper(requireActivity(), securityValue);
        if (isAdded()) {
            adapter = new OfficialDocAdapter(requireContext(), docList, new FirstFragmentCopyListener(this));
            recyclerView.setAdapter(adapter);
        }
        docList = QuoteBanner.getQuotes(docName);
        adapter.setItems(docList);
    }


}
