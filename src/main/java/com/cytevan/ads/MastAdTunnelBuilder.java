/*
 * Turns a parsed Mast document into ad tunnels keyed by start time. buildTunnels walks each
 * trigger and takes the first start condition that resolves to a time and whose nested duration
 * conditions pass checkConditions. It then has the inherited parser turn each source's Vast into
 * ads and files them under that time, merging triggers that land on the same time. The parse
 * methods map condition strings to the nested enums, ignoring case, and throw
 * IllegalArgumentException on null or unknown text; both callers catch it, so such a condition is
 * skipped rather than failing the build.
 */
package com.cytevan.ads;

import com.cytevan.ads.mast.Condition;
import com.cytevan.ads.mast.Mast;
import com.cytevan.ads.mast.Source;
import com.cytevan.ads.mast.Trigger;
import com.cytevan.ads.vast.Vast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the inherited duration, durationParser, parser and keepEmpty fields; durationParser and
 * parser are used without null checks.
 */
final class MastAdTunnelBuilder extends AdTunnelBuilder<Mast> {
    enum ConditionEvent {
        /**
         * OnItemStart gives a start time of 0, and OnItemEnd gives the inherited duration.
         */
        OnItemStart,
        OnItemEnd
    }    enum ConditionOperator {
        /**
         * Operators matter only for Duration sub-conditions inside checkConditions.
         */
        EQ,
        NEQ,
        GTR,
        GEQ,
        LT,
        LEQ,
        MOD
    }    enum ConditionProperty {
        /**
         * Position sets a trigger's start time; Duration is only compared inside checkConditions.
         */
        Duration,
        Position
    }    enum ConditionType {
        Event,
        Property
    }

    /**
     * Deepest level checkConditions evaluates: a call at depth 6 that has children returns null,
     * and its parent treats null as no verdict, so tests nested below that point are ignored.
     */
    private int maxDepth = 5;

    public MastAdTunnelBuilder(AdsController controller, AdsParser parser) {
        super(controller, parser);
    }

    Map<Long, AdTunnel> buildTunnels(Mast mast) {
        List<Source> sources;
        List<Condition> conditions;
        List<Trigger> triggers = mast.getTriggers();
        // A missing or empty trigger list gives null, while triggers that produce no ads give an
        // empty map, so the two results mean different things.
        if (triggers == null || triggers.isEmpty()) {
            return null;
        }
        // The TreeMap keeps tunnels in ascending start-time order.
        Map<Long, AdTunnel> result = new TreeMap();
        for (Trigger trigger : triggers) {
            // startTime and failed are reset for each trigger, so one trigger's outcome never
            // carries into the next.
            Long startTime = null;
            boolean failed = false;
            sources = trigger.getSources();
            if (!(sources == null || sources.isEmpty())) {
                conditions = trigger.getStartConditions();
                if (!(conditions == null || conditions.isEmpty())) {
                    // Conditions are tried in list order. Example with duration 600: a Position
                    // condition parsing to 700 is capped to 600, the same key an OnItemEnd trigger
                    // gets, so the ads of both triggers end up in one tunnel.
                    for (Condition condition : conditions) {
                        try {
                            ConditionType type = parseType(condition.getType());
                            if (type == ConditionType.Event) {
                                ConditionEvent event = parseEvent(condition.getName());
                                if (event == ConditionEvent.OnItemStart) {
                                    startTime = Long.valueOf(0);
                                } else if (event == ConditionEvent.OnItemEnd) {
                                    startTime = Long.valueOf(this.duration);
                                }
                            } else if (type == ConditionType.Property && parseProperty(condition.getName()) == ConditionProperty.Position) {
                                startTime = Long.valueOf(this.durationParser.parseTime(condition.getValue()));
                                if (startTime.longValue() > this.duration) {
                                    startTime = Long.valueOf(this.duration);
                                }
                            }
                        } catch (IllegalArgumentException e) {
                        }
                        // An unparsable condition arrives here with startTime still null and is
                        // skipped; checkConditions at depth 0 with a non-null condition never
                        // returns null, so equals is never called on null.
                        if (startTime != null && checkConditions(condition, 0).equals(Boolean.valueOf(true))) {
                            break;
                        }
                        // Clearing here stops a time from a condition whose nested checks failed
                        // from surviving a loop that ends without a match; so startTime is
                        // non-null below only after a break.
                        startTime = null;
                    }
                    if (startTime != null) {
                        List<Ad> ads = new ArrayList();
                        for (Source source : sources) {
                            Vast vast = source.getVast();
                            if (vast != null) {
                                // Each source's ads are parsed with the MAST container type and
                                // this document's URL, set on the parser just before the call.
                                this.parser.setContainerType(Ad.ContainerType.MAST);
                                this.parser.setContainerUrl(mast.getUrl());
                                List<Ad> subAds = this.parser.parseVast(vast);
                                // A Vast that parses to no ads is just skipped when keepEmpty is
                                // false; otherwise the whole trigger is dropped, even if earlier
                                // sources gave ads.
                                if (subAds != null && !subAds.isEmpty()) {
                                    ads.addAll(subAds);
                                } else if (this.keepEmpty) {
                                    // a source without ads drops the whole trigger
                                    failed = true;
                                    break;
                                }
                            }
                        }
                        if (!failed) {
                            // A trigger whose sources give no ads adds no tunnel, so this method
                            // never stores a tunnel with an empty list.
                            if (!ads.isEmpty()) {
                                if (result.containsKey(startTime)) {
                                    // Merging appends to the stored list in trigger order, which
                                    // needs it to be mutable; tunnels created below hold this
                                    // method's ArrayList.
                                    result.get(startTime).getAdList().addAll(ads);
                                } else {
                                    AdTunnel tunnel = new AdTunnel();
                                    tunnel.setStartPosition(startTime.longValue());
                                    tunnel.setType(resolveType(startTime.longValue()));
                                    tunnel.setAdList(ads);
                                    result.put(startTime, tunnel);
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Matches ignoring case; null or any other text throws IllegalArgumentException, which the
     * caller catches to skip that condition.
     */
    private ConditionEvent parseEvent(String event) {
        if (event == null) {
            throw new IllegalArgumentException("Null condition event");
        } else if (event.equalsIgnoreCase("OnItemStart")) {
            return ConditionEvent.OnItemStart;
        } else {
            if (event.equalsIgnoreCase("OnItemEnd")) {
                return ConditionEvent.OnItemEnd;
            }
            throw new IllegalArgumentException("Unsupported condition event '" + event + "'");
        }
    }

    /**
     * The throws clause only documents the exception, as IllegalArgumentException is unchecked;
     * this runs only for Duration property sub-conditions.
     */
    private ConditionOperator parseOperator(String value) throws IllegalArgumentException {
        if (value == null) {
            throw new IllegalArgumentException("Null condition operator");
        } else if (value.equalsIgnoreCase("EQ")) {
            return ConditionOperator.EQ;
        } else {
            if (value.equalsIgnoreCase("NEQ")) {
                return ConditionOperator.NEQ;
            }
            if (value.equalsIgnoreCase("GTR")) {
                return ConditionOperator.GTR;
            }
            if (value.equalsIgnoreCase("GEQ")) {
                return ConditionOperator.GEQ;
            }
            if (value.equalsIgnoreCase("LT")) {
                return ConditionOperator.LT;
            }
            if (value.equalsIgnoreCase("LEQ")) {
                return ConditionOperator.LEQ;
            }
            if (value.equalsIgnoreCase("MOD")) {
                return ConditionOperator.MOD;
            }
            throw new IllegalArgumentException("Unsupported condition operator '" + value + "'");
        }
    }

    private ConditionProperty parseProperty(String property) {
        if (property == null) {
            throw new IllegalArgumentException("Null condition property");
        } else if (property.equalsIgnoreCase("Position")) {
            return ConditionProperty.Position;
        } else {
            if (property.equalsIgnoreCase("Duration")) {
                return ConditionProperty.Duration;
            }
            throw new IllegalArgumentException("Unsupported condition property '" + property + "'");
        }
    }

    /**
     * Runs first for every condition, so a bad type string ends that condition before its name or
     * value is read.
     */
    private ConditionType parseType(String type) throws IllegalArgumentException {
        if (type == null) {
            throw new IllegalArgumentException("Null condition type");
        } else if (type.equalsIgnoreCase("event")) {
            return ConditionType.Event;
        } else {
            if (type.equalsIgnoreCase("property")) {
                return ConditionType.Property;
            }
            throw new IllegalArgumentException("Unsupported condition type '" + type + "'");
        }
    }

    /**
     * Returns TRUE when every Duration test among the condition's children, and recursively among
     * theirs, holds; children of other kinds, or ones that fail to parse, give no verdict and are
     * ignored. Returns null for a null condition or when a condition with children is reached past
     * maxDepth.
     */
    private Boolean checkConditions(Condition condition, int depth) {
        if (condition == null) {
            return null;
        }
        List<Condition> conditions = condition.getConditions();
        if (conditions == null || conditions.isEmpty()) {
            return Boolean.valueOf(true);
        }
        if (depth > this.maxDepth) {
            return null;
        }
        // Starts true, and the first failing child sets false and stops the loop, so the children
        // combine as a logical AND.
        Boolean result = Boolean.valueOf(true);
        for (Condition subCondition : conditions) {
            Long duration = null;
            Boolean test = null;
            try {
                ConditionType type = parseType(subCondition.getType());
                if (type == ConditionType.Property) {
                    if (parseProperty(subCondition.getName()) == ConditionProperty.Duration) {
                        ConditionOperator operator = parseOperator(subCondition.getOperator());
                        duration = Long.valueOf(this.durationParser.parseTime(subCondition.getValue()));
                        // Compares the inherited duration d with the parsed value; for example d =
                        // 600 against 300 passes GEQ and fails LT.
                        long d = this.duration;
                        switch (operator) {
                            case EQ:
                                test = Boolean.valueOf(d == duration.longValue());
                                break;
                            case NEQ:
                                test = Boolean.valueOf(d != duration.longValue());
                                break;
                            case GTR:
                                test = Boolean.valueOf(d > duration.longValue());
                                break;
                            case GEQ:
                                test = Boolean.valueOf(d >= duration.longValue());
                                break;
                            case LT:
                                test = Boolean.valueOf(d < duration.longValue());
                                break;
                            case LEQ:
                                test = Boolean.valueOf(d <= duration.longValue());
                                break;
                            case MOD:
                                boolean modTest;
                                // MOD passes when the value is positive and d / value is at least
                                // 1, which is when d >= value; d = 600 with 30 gives 20, true, and
                                // a value of 0 gives false without dividing, so no
                                // ArithmeticException occurs.
                                if (duration.longValue() <= 0 || d / duration.longValue() < 1) {
                                    modTest = false;
                                } else {
                                    modTest = true;
                                }
                                test = Boolean.valueOf(modTest);
                                break;
                            default:
                                test = Boolean.valueOf(false);
                                break;
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
            }
            // Only a passing test descends into that child's own children; a null result from that
            // call makes the child neutral instead of failing.
            if (test != null && test.booleanValue()) {
                test = checkConditions(subCondition, depth + 1);
            }
            if (test != null && !test.booleanValue()) {
                result = Boolean.valueOf(false);
                break;
            }
        }
        return result;
    }
}
