/*
 * Analytics event for a pop-up; each field is sent under the property key named in its
 * AutoSensorsField annotation.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;
import com.syvetor.basis.statistics.SensorsEvent;

public class PopSensorsData extends SensorsEvent {

    @AutoSensorsField(value = "pop_id")
    public String popId;

    @AutoSensorsField(value = "action")
    public String action;

    @AutoSensorsField(value = "pop_title")
    public String popTitle;
    @AutoSensorsField(value = "pop_button_element")
    public String popButtonElement;
}
