<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title><h:outputText value="#{msg.corsi}"/></title></head>
<body>
<%@ include file="lingue.jspf" %>
<h2><h:outputText value="#{msg.corsi}"/></h2>
<h:form id="corsi">
	<h:dataTable value="#{manager.corsi}" var="c" binding="#{manager.dataCorsi}" border="1">
		<h:column>
			<f:facet name="header"><h:outputText value="#{msg.nome}"/></f:facet>
			<h:outputText value="#{c.nome}"/>
		</h:column>
		<h:column>
			<f:facet name="header"><h:outputText value="#{msg.anno}"/></f:facet>
			<h:outputText value="#{c.anno}"/>
		</h:column>
		<h:column>
			<h:commandLink action="#{manager.vediCorso}" value="#{msg.vedi}"/>
			<h:outputText value=" "/>
			<h:commandLink action="#{manager.eliminaCorso}" value="#{msg.elimina}"/>
		</h:column>
	</h:dataTable>
	<p>
		<h:commandLink action="#{manager.addNewCorso}" value="#{msg.nuovoCorso}"/> |
		<h:commandLink action="listaProfessori" value="#{msg.professori}"/>
	</p>
</h:form>
</body>
</html>
</f:view>
