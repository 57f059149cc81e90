package unnamed;

import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.SourceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the home category bar of a source: the home page entry ("my0") first, then the
 * source's categories. When the source's config names categories, only those are kept, in the
 * config's order.
 */
public final class SortDataMapper {

    public static List<MovieSort.SortData> build(String sourceKey, List<MovieSort.SortData> sortList) {
        List<MovieSort.SortData> data = new ArrayList<>();
        SourceBean source = sourceKey == null ? null : SourceRepository.get().getSource(sourceKey);
        List<String> categories = source == null ? null : source.getCategories();
        if (categories != null && !categories.isEmpty()) {
            // Uses the config's order: sort is set to the category's index. Names missing from
            // sortList are skipped, and only the first match for each name is kept.
            for (int i = 0; i < categories.size(); i++) {
                for (MovieSort.SortData sortData : sortList) {
                    if (categories.get(i).equals(sortData.name)) {
                        // sort is written into the caller's own SortData objects.
                        sortData.sort = i;
                        data.add(sortData);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < sortList.size(); i++) {
                MovieSort.SortData sortData = sortList.get(i);
                sortData.sort = i;
                data.add(sortData);
            }
        }
        MovieSort.SortData home = new MovieSort.SortData("my0", "首页");
        // -1 is below every index assigned above, so home sorts first if SortData orders by sort.
        home.sort = -1;
        data.add(0, home);
        Collections.sort(data);
        return data;
    }
}
