/*
 * Narrows a list of optimization rules through four filters in a fixed order and returns the
 * target of one survivor. Each filter returns its input unchanged when nothing matches, so no step
 * can empty a non-empty list.
 */
package sdk.core.engine.optimization.selector;

import sdk.core.engine.optimization.model.OptimizationRule;
import sdk.core.verify.service.kit.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OptimizationSelector {

    private List<OptimizationRule> filterByKind(List<OptimizationRule> records) {
        List<OptimizationRule> filtered = new ArrayList<>();
        for (OptimizationRule record : records) {
            if (record.getKind() == 0) {
                filtered.add(record);
            }
        }
        // With no kind-0 record, the whole input passes through.
        return filtered.isEmpty() ? records : filtered;
    }

    private List<OptimizationRule> filterByMode(List<OptimizationRule> records) {
        List<OptimizationRule> filtered = new ArrayList<>();
        for (OptimizationRule record : records) {
            if (record.getMode() == 1) {
                filtered.add(record);
            }
        }
        return filtered.isEmpty() ? records : filtered;
    }

    private List<OptimizationRule> filterByPriority(List<OptimizationRule> records) {
        List<OptimizationRule> filtered = new ArrayList<>();
        int maxPriority = 0;

        for (OptimizationRule record : records) {
            if (record.getPriority() > maxPriority) {
                maxPriority = record.getPriority();
                filtered.clear();
            }
            // The running maximum starts at 0, so for priorities 2, 5, 5 the 2 is cleared when 5
            // appears and both 5s remain. If every priority is negative, nothing is kept and the
            // input is returned.
            if (record.getPriority() == maxPriority) {
                filtered.add(record);
            } else {
                // Logged only for a record below the maximum seen so far, not for earlier records
                // later cleared.
                LogUtil.INSTANCE.logInfo("OptimizationCenter", "condition Low level");
            }

        }

        return filtered.isEmpty() ? records : filtered;
    }

    private List<OptimizationRule> filterNonNegative(List<OptimizationRule> records) {
        List<OptimizationRule> filtered = new ArrayList<>();
        for (OptimizationRule record : records) {
            // Zero counts as non-negative and is kept.
            if (record.getIndex() > -1) {
                filtered.add(record);
            }
        }
        return filtered.isEmpty() ? records : filtered;
    }

    /**
     * An empty list yields an empty string; a null list throws NullPointerException in the first
     * loop.
     */
    public String selectTarget(List<OptimizationRule> records) {
        // 依次过滤；某一步没有匹配项时保留上一步的结果
        records = filterNonNegative(records);
        records = filterByMode(records);
        records = filterByKind(records);
        records = filterByPriority(records);

        // 使用最优先的规则输出值
        String bestTarget = "";
        int maxVersion = 0;

        if (records.size() > 0) {
            // 在同一优先级下，选择版本号最大的记录（相同时取最后一个）
            for (OptimizationRule record : records) {
                // Because maxVersion starts at 0, a record with a negative version is never
                // chosen. For versions 3, 7, 7 the last 7 wins through the >= comparison.
                if (record.getVersion() >= maxVersion) {
                    maxVersion = record.getVersion();
                    bestTarget = record.getTarget();
                }
            }
        }

        return bestTarget;
    }

}
