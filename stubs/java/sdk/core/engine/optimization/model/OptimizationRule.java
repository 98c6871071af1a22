// Stand-in for the Huawei SDK optimization rule record (not served); the members OptimizationSelector reads.
package sdk.core.engine.optimization.model;

public class OptimizationRule {
    private int index;
    private int mode;
    private int kind;
    private int priority;
    private int version;
    private String target;

    public int getIndex() {
        return index;
    }

    public int getMode() {
        return mode;
    }

    public int getKind() {
        return kind;
    }

    public int getPriority() {
        return priority;
    }

    public int getVersion() {
        return version;
    }

    public String getTarget() {
        return target;
    }
}
