/*
 * Checks the generated data-binding mapper, the chart value formatter and the level-history cap
 * under Robolectric. The mapper test finds every layout whose tag the mapper knows, inflates it
 * and checks the binding class it gets back; the other two tests drive their code with fixed
 * inputs.
 */
package com.mirevik.superfastcharging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.mirevik.superfastcharging.databinding.LayoutMenuBindingLandImpl;
import com.mirevik.superfastcharging.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void bindsEachLayoutByItsTag() throws Exception {
        int layouts = 0;
        for (java.lang.reflect.Field field : R.layout.class.getFields()) {
            // Layouts without a data-binding tag don't map back to their own id, so they are
            // skipped.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != field.getInt(null)) {
                continue;
            }
            layouts++;
            View view = LayoutInflater.from(app).inflate(field.getInt(null), null);
            String name = mapper.getDataBinder(null, view, field.getInt(null)).getClass().getSimpleName();
            // The binding class name must be the layout name without underscores:
            // layout_dialog_rating and LayoutDialogRatingBindingImpl both reduce to
            // layoutdialograting.
            assertEquals(field.getName().replace("_", ""), name.replace("BindingImpl", "").toLowerCase());
        }
        // Exactly 21 layouts use data binding, so adding or removing one changes this count.
        assertEquals(21, layouts);
        View land = new View(app);
        // A view tagged as the landscape variant gets the landscape binding class; the same tag
        // with another layout id throws, and id 0 gives null.
        land.setTag("layout-land/layout_menu_0");
        assertEquals(LayoutMenuBindingLandImpl.class, mapper.getDataBinder(null, land, R.layout.layout_menu).getClass());
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, land, R.layout.activity_main));
        assertNull(mapper.getDataBinder(null, land, 0));
        assertEquals(R.layout.layout_menu, mapper.getLayoutId("layout-land/layout_menu_0"));
        assertEquals("baseDialog", mapper.convertBrIdToString(BR.baseDialog));
        assertEquals(1, mapper.collectDependencies().size());
    }

    @Test
    public void formatterLabelsAsItsCommentsSay() {
        MyValueFormatter formatter = new MyValueFormatter("%");
        // 1234.6 rounds to 1235 and gets a grouping comma and the suffix.
        assertEquals("1,235%", formatter.getFormattedValue(1234.6f));
        assertEquals("50", formatter.getAxisLabel(50, new XAxis()));
        assertEquals("50%", formatter.getAxisLabel(50, new YAxis()));
        // Y-axis labels get the suffix except at zero, and x-axis labels never do.
        assertEquals("0", formatter.getAxisLabel(0, new YAxis()));
    }

    @Test
    public void levelHistoryKeepsChangesOnlyAndTheNewest() {
        for (int i = 0; i < 100; i++) {
            // Levels i / 2 repeat each value twice, so only the 50 levels 0 to 49 are added, and
            // the newest 48 remain, ending with 49.
            SharePreferenceUtil.addLevelHistory(app, i, i / 2);
        }
        assertEquals(48, SharePreferenceUtil.getLevelHistory(app).size());
        assertEquals(49, SharePreferenceUtil.getLevelHistory(app).get(47)[1]);
    }
}
