/*
 * Produces an Iterator from one of three sources chosen by $kind: a producer block run step by
 * step, an existing iterator, or a string.
 */
package app.iter;

import function.BinaryFunction;
import lambda.ProducerLambda;
import scope.ScopeBase;
import text.StringIterator;

import java.util.Iterator;

public final class IterableSource implements IteratorProvider {

    // 0: produced step by step by a block, 1: wraps an existing iterator, otherwise: iterates a string
    public final int $kind;

    public final Object source;

    public IterableSource(BinaryFunction source) {
        this.$kind = 0;
        // Casting here makes a function that is not a ProducerLambda fail at construction rather
        // than at iteration.
        this.source = (ProducerLambda) source;
    }

    public IterableSource(Object source, int kind) {
        this.$kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        switch (this.$kind) {
            case 0:
                ProducerLambda block = (ProducerLambda) this.source;
                StepIterator iterator = new StepIterator();
                iterator.nextStep = ScopeBase.createStep(iterator, iterator, block);
                return iterator;
            case 1:
                // The same iterator object is returned on every call, so repeated calls share one
                // position and it is consumed once.
                return (Iterator) this.source;
            default:
                return new StringIterator((String) this.source);
        }
    }
}
