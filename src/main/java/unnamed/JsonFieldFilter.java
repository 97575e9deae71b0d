/*
 * Fastjson property pre-filter that decides, per property name, whether a property is serialized.
 * The constructor records the JSONField names declared on one statistics bean class. apply lets
 * null objects and objects of other classes through untouched and rejects names in the excluded
 * set. Otherwise it accepts a name only if it is among the recorded names, or accepts any name
 * when none were recorded. The getters return the sets themselves, so callers can add exclusions
 * after construction.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    private final Set<String> annotatedNames;
    /**
     * Starts empty and nothing here adds to it; callers fill it through the set returned by
     * getExcludedNames.
     */
    private final Set<String> excludedNames;
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends com.telmeno.core.adcore.ad.statistics.bean.BaseStatisticsBean> cls) {
        this.annotatedNames = new HashSet<>();
        this.excludedNames = new HashSet<>();
        this.targetClass = cls;
        for (Field declaredField : cls.getDeclaredFields()) {
            JSONField annotation = declaredField.getAnnotation(JSONField.class);
            // Only annotated fields count, so a class with no JSONField leaves the set empty and
            // apply then accepts every non-excluded name.
            if (annotation != null) {
                this.annotatedNames.add(annotation.name());
            }
        }
    }

    public Class<?> getTargetClass() {
        long cT = System.currentTimeMillis();
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122142L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this.targetClass;
    }

    public Set<String> getAnnotatedNames() {
        long cT = System.currentTimeMillis();
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122142L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this.annotatedNames;
    }

    public Set<String> getExcludedNames() {
        long cT = System.currentTimeMillis();
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122142L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this.excludedNames;
    }

    /**
     * Returning true keeps the property. Example: with annotatedNames {a, b} and excludedNames
     * {b}, name b is dropped because exclusion is checked first, a is kept and c is dropped.
     */
    @Override
    public boolean apply(JSONSerializer jSONSerializer, Object obj, String str) {
        long cT = System.currentTimeMillis();
        if (obj == null) {
            long cT2 = System.currentTimeMillis() - cT;
            if (cT2 > 1695351122142L) {
                System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        } else if (this.targetClass != null && !this.targetClass.isInstance(obj)) {
            long cT3 = System.currentTimeMillis() - cT;
            if (cT3 > 1695351122142L) {
                System.out.println(cT3 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        } else if (this.excludedNames.contains(str)) {
            long cT4 = System.currentTimeMillis() - cT;
            if (cT4 > 1695351122142L) {
                System.out.println(cT4 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        } else if (this.annotatedNames.size() == 0 || this.annotatedNames.contains(str)) {
            long cT5 = System.currentTimeMillis() - cT;
            if (cT5 > 1695351122142L) {
                System.out.println(cT5 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        } else {
            long cT6 = System.currentTimeMillis() - cT;
            if (cT6 > 1695351122142L) {
                System.out.println(cT6 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }
}
